/*
 * Holds configuration classes that Gson fills from JSON, each property bound to the key named in
 * its SerializedName annotation. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor; Gson can use it, and any key missing from the JSON keeps the default
 * shown here. NetworkMonitor extends BaseSampleCcmsConfig, while BugsnagMonitor only implements
 * ICcmsConfig.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Used only as a namespace: it has no state of its own, and the nested classes are created on
 * their own.
 */
class CcmsApmConfig {

    /**
     * sampleRate overrides a property of BaseSampleCcmsConfig, so code that works on the base type
     * sees this class's parsed value.
     */
    data class NetworkMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("crucial_sample_rate")
        var crucialSampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("url_white_list")
        var urlWhiteList: Map<String, Int> = HashMap()
    ) : BaseSampleCcmsConfig() {
        /**
         * This equals is written out by hand, so the compiler does not generate one for the data
         * class. It compares only the four constructor properties, and nothing held in
         * BaseSampleCcmsConfig. Any new constructor property must be added here and to hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NetworkMonitor) return false

            if (sampleRate != other.sampleRate) return false
            if (crucialSampleRate != other.crucialSampleRate) return false
            if (sampleWhiteList != other.sampleWhiteList) return false
            if (urlWhiteList != other.urlWhiteList) return false

            return true
        }

        /**
         * Combines the same four properties that equals compares, so equal objects give equal
         * hashes. For example, sampleRate 10 and crucialSampleRate 2 give 31*10+2 = 312. An empty
         * list hashes to 1, giving 312*31+1 = 9673. An empty map hashes to 0, giving 9673*31+0 =
         * 299863.
         */
        override fun hashCode(): Int {
            var result = sampleRate
            result = 31 * result + crucialSampleRate
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + urlWhiteList.hashCode()
            return result
        }
    }

    /**
     * Unlike NetworkMonitor, this class does not override equals or hashCode. The compiler
     * generates them over every constructor property, including the maps and lists. Its defaults
     * are not all zero: several rates start at 100, and the three Long values start at 30000, 2000
     * and 10000, so an empty JSON object does not give an all-zero config.
     */
    data class BugsnagMonitor(
        @SerializedName("java_sample_rate")
        var javaSampleRate: Int = 100,
        @SerializedName("crash_attribute_sample_rate")
        var crashAttributeSampleRate: Int = 100,
        @SerializedName("java_log_sample_rate")
        var javaLogSampleRate: Int = 0,
        @SerializedName("native_sample_rate")
        var nativeSampleRate: Int = 100,
        @SerializedName("native_log_sample_rate")
        var nativeLogSampleRate: Int = 0,
        @SerializedName("anr_sample_rate")
        var anrSampleRate: Int = 0,
        @SerializedName("anr_attribute_sample_rate")
        var anrAttributeSampleRate: Int = 100,
        @SerializedName("anr_log_sample_rate")
        var anrLogSampleRate: Int = 0,
        @SerializedName("anr_version_sample_rate")
        var anrVersionSampleList: Map<Int, Int> = HashMap(),
        @SerializedName("anr_google_call")
        var anrGoogleCall: Boolean = false,
        @SerializedName("rn_sample_rate")
        var rnSampleRate: Int = 0,
        @SerializedName("non_fatal_rate")
        var nonFatalRate: Int = 0,
        @SerializedName("non_fatal_critical_rate")
        var nonFatalCriticalRate: Int = 0,
        @SerializedName("non_fatal_video_thermal_rate")
        var nonFatalVideoThermalRate: Int = 100,
        @SerializedName("non_fatal_video_thermal_attribute_rate")
        var nonFatalVideoThermalAttributeRate: Int = 100,
        @SerializedName("non_fatal_attribute_sample_rate")
        var nonFatalAttributeSampleRate: Int = 100,
        @SerializedName("non_fatal_critical_attribute_sample_rate")
        var nonFatalCriticalAttributeSampleRate: Int = 100,
        @SerializedName("non_fatal_critical_log_rate")
        var nonFatalCriticalLogRate: Int = 0,
        @SerializedName("java_sample_white_list")
        var javaSampleWhiteList: List<String> = emptyList(),
        @SerializedName("native_sample_white_list")
        var nativeSampleWhiteList: List<String> = emptyList(),
        @SerializedName("anr_sample_white_list")
        var anrSampleWhiteList: List<String> = emptyList(),
        @SerializedName("rn_sample_white_list")
        var rnSampleWhiteList: List<String> = emptyList(),
        @SerializedName("non_fatal_sample_white_list")
        var nonFatalSampleWhiteList: List<String> = emptyList(),
        @SerializedName("anr_dump_java_stacktrace_blacklist")
        var anrDumpJavaStacktraceBlackList: List<String> = emptyList(),
        @SerializedName("disable_anr_dump_main_stacktrace")
        var disableAnrDumpMainStackTrace: Boolean = false,
        @SerializedName("get_time_of_error_start")
        var getTimeOfErrorStart: Long = 30000L,
        @SerializedName("main_thread_block_fg_threshold")
        var mainThreadBlockFgThreshold: Long = 2000L,
        @SerializedName("main_thread_block_bg_threshold")
        var mainThreadBlockBgThreshold: Long = 10000L,
        @SerializedName("close_short_message")
        var closeShortMessage: Boolean = false,
        @SerializedName("not_report_unreal_anr")
        var notReportUnrealAnr: Boolean = false,
        @SerializedName("short_message_in_child_thread")
        var shortMessageInChildThread: Boolean = false,
        @SerializedName("repeat_from_my_pid")
        var repeatFromMyPid: Boolean = false,
        @SerializedName("anr_log_duration")
        var anrLogDuration: Long = 30000L,
        @SerializedName("anr_log_tags")
        var anrLogTags: List<String> = emptyList()
    ) : ICcmsConfig
}
