/*
 * Declares the typed shape of remote monitoring configuration that Gson fills from JSON, one
 * nested class per monitor, with @SerializedName fixing each wire key apart from the Kotlin
 * property name. A key missing from the payload leaves the default written here in place, so these
 * defaults are the working configuration until a payload overrides them. All three monitors extend
 * BaseSampleCcmsConfig: the two data classes override its sampleRate with their own default, and
 * LcpMonitor inherits it unchanged. The classes share no state and need no call order.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * CcmsApmConfig has no members of its own; it only groups the monitor types, which are referenced
 * as CcmsApmConfig.BlockMonitor and so on.
 */
class CcmsApmConfig {

    /**
     * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson
     * keeps these defaults for absent keys. The data class also generates equals, hashCode,
     * toString and copy over all six fields. By default uiLagStackThreshold (900) sits 100 below
     * uiLagThreshold (1000), and changing one alone changes that gap. sampleRate defaults to 0
     * here while attributeSampleRate defaults to 100.
     */
    data class BlockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("attribute_sample_rate")
        var attributeSampleRate: Int = 100,
        @SerializedName("input_sample_rate")
        var inputSampleRate: Int = 0,
        @SerializedName("lag_threshold")
        var uiLagThreshold: Long = 1000L,
        @SerializedName("lag_stack_threshold")
        var uiLagStackThreshold: Long = 900,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    /**
     * Like BlockMonitor, every parameter has a default, so absent keys keep these values.
     * maxMonitorInterval is TimeUnit.SECONDS.toMillis(30), which yields 30000 milliseconds, and
     * sampleRate defaults to 100 instead of BlockMonitor's 0. The keys onlyTop, forceRemove,
     * addFd, checkTime and adjustTimeout are camelCase on the wire while the rest are snake_case,
     * so the payload must match the annotation string exactly. The defaults keep
     * touchEventInterceptMinInterval (4000) below touchEventInterceptMaxInterval (15000).
     */
    data class LooperMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,

        @SerializedName("message_on")
        var messageOn: Boolean = false,
        @SerializedName("message_sample_rate")
        var messageSampleRate: Int = 0,
        @SerializedName("idle_handler_on")
        var idleHandlerOn: Boolean = false,
        @SerializedName("touch_event_on")
        var touchEventOn: Boolean = true,

        @SerializedName("message_idle_interval")
        var messageIdleInterval: Long = 500,
        @SerializedName("message_lag_interval")
        var messageLagInterval: Long = 500,
        @SerializedName("message_aggregate_threshold")
        var messageAggregateThreshold: Long = 20,
        @SerializedName("max_monitor_length")
        var maxMonitorLength: Long = 300,
        @SerializedName("max_monitor_interval")
        var maxMonitorInterval: Long = TimeUnit.SECONDS.toMillis(30),
        @SerializedName("idle_handler_lag_interval")
        var idleHandlerLagInterval: Long = 500,
        @SerializedName("touch_event_lag_interval")
        var touchEventLagInterval: Long = 500,
        @SerializedName("max_stack_trace_cache_size")
        var maxStackTraceCacheSize: Int = 20,
        @SerializedName("touch_event_intercept_min_interval")
        var touchEventInterceptMinInterval: Long = 4000,
        @SerializedName("touch_event_intercept_max_interval")
        var touchEventInterceptMaxInterval: Long = 15000,
        @SerializedName("touch_event_watch_interval")
        var touchEventWatchInterval: Long = 1000,
        @SerializedName("touch_event_intercept_min_interval_v3")
        var touchEventInterceptMinIntervalV3: Long = 3000,
        @SerializedName("min_check_interval_v3")
        var minCheckIntervalV3: Long = 500,
        @SerializedName("enable_sdk_34")
        var enableSdk34: Boolean = false,
        @SerializedName("label_fd")
        var labelFd: Boolean = false,
        @SerializedName("log_debug")
        var logDebug: Boolean = false,
        @SerializedName("policy")
        var policy: Int = 0,
        @SerializedName("onlyTop")
        var onlyTop: Boolean = false,
        @SerializedName("forceRemove")
        var forceRemove: Boolean = true,
        @SerializedName("addFd")
        var addFd: Boolean = true,
        @SerializedName("checkTime")
        var checkTime: Boolean = false,
        @SerializedName("adjustTimeout")
        var adjustTimeout: Boolean = false
    ) : BaseSampleCcmsConfig()

    /**
     * This is a plain class, not a data class, so it has no generated equals, copy or toString.
     * Gson builds it through the no-arg constructor and then writes the private fields by
     * reflection, leaving each initializer below in place for any key absent from the JSON.
     * sampleRate comes from BaseSampleCcmsConfig without an override.
     */
    class LcpMonitor : BaseSampleCcmsConfig() {
        @SerializedName("banner_toggle")
        private var bannerToggle: Boolean = false

        @SerializedName("diff_percent_width")
        private var diffPercentWidth: Double = 0.0

        @SerializedName("diff_percent_height")
        private var diffPercentHeight: Double = 0.0

        @SerializedName("diff_percent_y")
        private var diffPercentY: Double = 0.0

        // The list and map fields in this class start as null rather than empty. An absent key
        // therefore leaves null, unlike BlockMonitor.sampleWhiteList, which defaults to an empty
        // list.
        @SerializedName("sample_white_list")
        private var sampleWhiteList: MutableList<String>? = null

        @SerializedName("lcp_sequence_sample_rate")
        private var sequenceSampleRate: Int = 0

        @SerializedName("lcp_sequence_time_interval")
        private var sequenceTimeInterval: Long = 0L

        @SerializedName("lcp_sequence_collect_interval")
        private var sequenceCollectInterval: Long = 0L

        @SerializedName("lcp_sequence_max_count")
        private var sequenceMaxCount: Int = 0

        @SerializedName("lcp_sequence_period_enable")
        private var sequencePeriodEnable: Boolean = false

        @SerializedName("lcp_sequence_period_interval")
        private var sequencePeriodInterval: Long = 0L

        @SerializedName("screenshot_sample_rate")
        private var sequenceScreenShotSampleRate: Int = 0

        @SerializedName("screenshot_page_id_white_list")
        private var sequenceScreenShotWhiteList: MutableList<String>? = null

        @SerializedName("remove_image_sdk_restriction")
        private var removeImageSdkRestriction: Boolean = false

        @SerializedName("collect_text_view")
        private var collectTextView: Boolean = false

        @SerializedName("collect_video_view")
        private var collectVideoView: Boolean = false

        @SerializedName("collect_web_view")
        private var collectWebView: Boolean = false

        @SerializedName("blank_screen_time")
        private var blankScreenTime: Long = 0L

        @SerializedName("not_collect_sequence_repeatedly")
        private var notCollectSequenceRepeatedly: Boolean = false

        @SerializedName("force_collect_last_sequence")
        private var forceCollectLastSequence: Boolean = false

        @SerializedName("accuracy_optimization")
        private var accuracyOptimization: Boolean = false

        @SerializedName("listen_edit_text_changed")
        private var listenEditTextChanged: Boolean = false

        @SerializedName("cal_overlapping_area")
        private var calOverlappingArea: Boolean = false

        @SerializedName("fully_rendered_white_list")
        private var fullyRenderedWhiteList: MutableList<String>? = null

        @SerializedName("fully_rendered_sample_rate")
        private var fullyRenderedSampleRate: Int = 0

        @SerializedName("fully_rendered_overlapping_area")
        private var fullyRenderedOverlappingArea: Boolean = false

        @SerializedName("fully_rendered_config")
        private var fullyRenderedConfig: MutableMap<String, Long>? = null

        @SerializedName("tab_view_black_list")
        private var tabViewBlackList: MutableList<String>? = null

        @SerializedName("router_info_sample_rate")
        private var routerInfoSampleRate: Int = 0

        @SerializedName("transfer_page_list")
        private var transferPageList: MutableList<String>? = null

        @SerializedName("upload_launch2")
        private var uploadLaunch2: Boolean = false

        // The JSON key union_launch_sample fills recoverScenarioSampleRate. The names differ, so
        // trace this value in a payload by its key rather than by the property name.
        @SerializedName("union_launch_sample")
        private var recoverScenarioSampleRate: Int = 0

        @SerializedName("union_launch_sample_toggle")
        private var unionLaunchSampleToggle: Boolean = false

        // This is written by hand because LcpMonitor is not a data class. It prints every field,
        // including the inherited sampleRate, so a field added above must also be added here or it
        // will not appear in the string.
        override fun toString(): String {
            return "LcpMonitor(" +
                "sampleRate=$sampleRate, " +
                "bannerToggle=$bannerToggle, " +
                "diffPercentWidth=$diffPercentWidth, " +
                "diffPercentHeight=$diffPercentHeight, " +
                "diffPercentY=$diffPercentY, " +
                "sampleWhiteList=$sampleWhiteList, " +
                "sequenceSampleRate=$sequenceSampleRate, " +
                "sequenceTimeInterval=$sequenceTimeInterval, " +
                "sequenceCollectInterval=$sequenceCollectInterval, " +
                "sequenceMaxCount=$sequenceMaxCount, " +
                "sequencePeriodEnable=$sequencePeriodEnable, " +
                "sequencePeriodInterval=$sequencePeriodInterval, " +
                "sequenceScreenShotSampleRate=$sequenceScreenShotSampleRate, " +
                "sequenceScreenShotWhiteList=$sequenceScreenShotWhiteList, " +
                "removeImageSdkRestriction=$removeImageSdkRestriction, " +
                "collectTextView=$collectTextView, " +
                "collectVideoView=$collectVideoView, " +
                "collectWebView=$collectWebView, " +
                "blankScreenTime=$blankScreenTime, " +
                "notCollectSequenceRepeatedly=$notCollectSequenceRepeatedly, " +
                "forceCollectLastSequence=$forceCollectLastSequence, " +
                "accuracyOptimization=$accuracyOptimization, " +
                "listenEditTextChanged=$listenEditTextChanged, " +
                "calOverlappingArea=$calOverlappingArea, " +
                "fullyRenderedWhiteList=$fullyRenderedWhiteList, " +
                "fullyRenderedSampleRate=$fullyRenderedSampleRate, " +
                "fullyRenderedOverlappingArea=$fullyRenderedOverlappingArea, " +
                "fullyRenderedConfig=$fullyRenderedConfig, " +
                "tabViewBlackList=$tabViewBlackList, " +
                "routerInfoSampleRate=$routerInfoSampleRate, " +
                "transferPageList=$transferPageList, " +
                "uploadLaunch2=$uploadLaunch2, " +
                "recoverScenarioSampleRate=$recoverScenarioSampleRate, " +
                "unionLaunchSampleToggle=$unionLaunchSampleToggle)"
        }
    }
}
