/*
 * Holds APM settings as plain data classes, and Gson fills the nested BugsnagMonitor by mapping
 * each snake_case JSON key named in @SerializedName onto the matching Kotlin property. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson starts
 * from. A key missing from the JSON therefore leaves its field at zero, false or an empty
 * collection. The classes hold no logic and need no call order, and readers use the parsed values
 * directly.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * forcePrintTerminateReason is a read-only val that defaults to false. BugsnagMonitor is nested
 * rather than inner, so it holds no reference to an enclosing CcmsApmConfig, and the outer class
 * has no field of that type. BugsnagMonitor's fields are var, so code holding an instance can
 * overwrite a value after parsing, and the generated equals, hashCode and copy cover all of them.
 * Its JSON key anr_version_sample_rate binds to anrVersionSampleList, a map from Int to Int that
 * Gson fills by converting each JSON object key to an Int.
 */
data class CcmsApmConfig(
    val forcePrintTerminateReason: Boolean = false
) {

    // Bugsnag sample rates, white lists and thresholds.
    data class BugsnagMonitor(
        @SerializedName("java_sample_rate")
        var javaSampleRate: Int = 0,

        @SerializedName("crash_attribute_sample_rate")
        var crashAttributeSampleRate: Int = 0,

        @SerializedName("java_log_sample_rate")
        var javaLogSampleRate: Int = 0,

        @SerializedName("native_sample_rate")
        var nativeSampleRate: Int = 0,

        @SerializedName("native_log_sample_rate")
        var nativeLogSampleRate: Int = 0,

        @SerializedName("anr_sample_rate")
        var anrSampleRate: Int = 0,

        @SerializedName("anr_attribute_sample_rate")
        var anrAttributeSampleRate: Int = 0,

        @SerializedName("anr_log_sample_rate")
        var anrLogSampleRate: Int = 0,

        @SerializedName("anr_version_sample_rate")
        var anrVersionSampleList: MutableMap<Int, Int> = mutableMapOf(),

        @SerializedName("anr_google_call")
        var anrGoogleCall: Boolean = false,

        @SerializedName("rn_sample_rate")
        var rnSampleRate: Int = 0,

        @SerializedName("non_fatal_rate")
        var nonFatalRate: Int = 0,

        @SerializedName("non_fatal_critical_rate")
        var nonFatalCriticalRate: Int = 0,

        @SerializedName("non_fatal_video_thermal_rate")
        var nonFatalVideoThermalRate: Int = 0,

        @SerializedName("non_fatal_video_thermal_attribute_rate")
        var nonFatalVideoThermalAttributeRate: Int = 0,

        @SerializedName("non_fatal_attribute_sample_rate")
        var nonFatalAttributeSampleRate: Int = 0,

        @SerializedName("non_fatal_critical_attribute_sample_rate")
        var nonFatalCriticalAttributeSampleRate: Int = 0,

        @SerializedName("non_fatal_critical_log_rate")
        var nonFatalCriticalLogRate: Int = 0,

        @SerializedName("java_sample_white_list")
        var javaSampleWhiteList: List<String> = listOf(),

        @SerializedName("native_sample_white_list")
        var nativeSampleWhiteList: List<String> = listOf(),

        @SerializedName("anr_sample_white_list")
        var anrSampleWhiteList: List<String> = listOf(),

        @SerializedName("rn_sample_white_list")
        var rnSampleWhiteList: List<String> = listOf(),

        @SerializedName("non_fatal_sample_white_list")
        var nonFatalSampleWhiteList: List<String> = listOf(),

        @SerializedName("anr_dump_java_stacktrace_blacklist")
        var anrDumpJavaStacktraceBlackList: List<String> = listOf(),

        @SerializedName("disable_anr_dump_main_stacktrace")
        var disableAnrDumpMainStackTrace: Boolean = false,

        @SerializedName("get_time_of_error_start")
        var getTimeOfErrorStart: Long = 0,

        @SerializedName("main_thread_block_fg_threshold")
        var mainThreadBlockFgThreshold: Long = 0,

        @SerializedName("main_thread_block_bg_threshold")
        var mainThreadBlockBgThreshold: Long = 0,

        @SerializedName("close_short_message")
        var closeShortMessage: Boolean = false,

        @SerializedName("not_report_unreal_anr")
        var notReportUnrealAnr: Boolean = false,

        @SerializedName("short_message_in_child_thread")
        var shortMessageInChildThread: Boolean = false,

        @SerializedName("repeat_from_my_pid")
        var repeatFromMyPid: Boolean = false,

        @SerializedName("anr_log_duration")
        var anrLogDuration: Long = 0,

        @SerializedName("anr_log_tags")
        var anrLogTags: List<String> = listOf()
    ) : ICcmsConfig
}
