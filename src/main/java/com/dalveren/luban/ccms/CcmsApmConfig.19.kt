/*
 * Declares two Gson-mapped settings holders, nested in CcmsApmConfig, that a JSON config payload
 * is read into. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor. Gson builds each object with those defaults and then overwrites only the keys
 * present in the JSON. Both holders extend BaseSampleCcmsConfig and override its sampleRate. As
 * data classes with var fields, they compare, hash and copy by all listed values and can still be
 * changed after parsing.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

// CPU monitor and focus window monitor config types. Each field maps to a key of the
// remote config, and every field has a default.
class CcmsApmConfig {

/**
 * Parsing goes by the SerializedName strings, not the Kotlin names. So a property such as runWhite
 * (key "run_whitelist") can be renamed without effect, while editing a key string stops that value
 * from loading. Here sampleRate defaults to 0, unlike 10000 in FocusWindowMonitor.
 * collectAnrInterval starts at -1 and anrSampleCnt at 10.
 */
data class CpuMonitor(
    @SerializedName("sample_rate")
    override var sampleRate: Int = 0,
    @SerializedName("sample_white_list")
    var sampleWhiteList: List<String> = emptyList(),
    @SerializedName("enable")
    var enable: Boolean = false,
    @SerializedName("collect_anr_interval")
    var collectAnrInterval: Int = -1,
    @SerializedName("threads_for_anr")
    var threadsForAnr: Boolean = false,
    @SerializedName("anr_sample_cnt")
    var anrSampleCnt: Int = 10,
    @SerializedName("report_thread_in_anr")
    var reportThreadInAnr: Boolean = false,
    @SerializedName("run_whitelist")
    var runWhite: List<String> = ArrayList()
) : BaseSampleCcmsConfig()

/**
 * A JSON key holding a list or map replaces the default whole rather than merging into it, so
 * sending "page_black_list": [] drops the built-in "LiveStreaming" entry. The timeout, delay,
 * duration and threshold fields are Long while the counts are Int, and Gson parses each key into
 * its declared type.
 */
data class FocusWindowMonitor(
    @SerializedName("sample_rate")
    override var sampleRate: Int = 10000,
    @SerializedName("sample_white_list")
    var sampleWhiteList: List<String> = emptyList(),
    @SerializedName("virtual_navigation_bar")
    var virtualNavigationBar: Boolean = true,
    @SerializedName("bind_service_times")
    var bindServiceTimes: Int = 1,
    @SerializedName("timeout_threshold")
    var timeoutThreshold: Long = 4500L,
    @SerializedName("delay_bind_time")
    var delayBindTime: Long = 4000L,
    @SerializedName("opt_times")
    var optTimes: Int = 1,
    @SerializedName("back_key_times")
    var backKeyTimes: Int = 5,
    @SerializedName("input_down_times")
    var inputDownTimes: Int = 1,
    @SerializedName("activity_start_times")
    var activityStartTimes: Int = 4,
    @SerializedName("activity_resume_duration")
    var activityResumeDuration: Long = 6000L,
    @SerializedName("activity_pause_duration")
    var activityPauseDuration: Long = 4000L,
    @SerializedName("dark_mode_white_list")
    var darkModeWhiteList: List<String> = emptyList(),
    @SerializedName("default_dark_mode")
    var defaultDarkMode: Boolean = false,
    @SerializedName("pause_after_focus_window")
    var pauseAfterFocusWindow: Boolean = false,
    @SerializedName("low_memory_threshold")
    var lowMemoryThreshold: Long = 200000L,
    @SerializedName("special_model_map")
    var specialModelMap: Map<String, String> = HashMap(),
    @SerializedName("os_version_white_list")
    var osVersionWhiteList: List<Int> = emptyList(),
    @SerializedName("page_black_list")
    var pageBlackList: List<String> = arrayListOf("LiveStreaming"),
    @SerializedName("note_log")
    var noteLog: Boolean = true,
    @SerializedName("support_p")
    var supportP: Boolean = false,
    @SerializedName("fix_non_launch")
    var fixNonLaunch: Boolean = false,
    @SerializedName("non_cold_timeout_threshold")
    var nonColdTimeoutThreshold: Long = 5000L,
    @SerializedName("non_cold_delay_bind_time")
    var nonColdDelayBindTime: Long = 4000L,
    @SerializedName("start_process_threshold")
    var startProcessThreshold: Long = 3000L,
    @SerializedName("skip_live_streaming")
    var skipLiveStreaming: Boolean = false,
    @SerializedName("skip_special_pause")
    var skipSpecialPause: Boolean = true,
    @SerializedName("skip_redundant_pause")
    var skipRedundantPause: Boolean = false,
    @SerializedName("focus_window_threshold")
    var focusWindowThreshold: Long = 3000L
) : BaseSampleCcmsConfig()
}
