/*
 * Groups monitor settings that Gson fills from JSON, with each key bound to a property through its
 * SerializedName. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor, and any key missing from the JSON keeps the default shown. The two monitor classes
 * that extend BaseSampleCcmsConfig override its sampleRate. DeviceLabelMonitor instead implements
 * ICcmsConfig, declares its own sampleRate, and nests a ScoreTaskCondition object under the
 * condition key.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * class for all apm ccms config
 */
class CcmsApmConfig {

    /**
     * rn block monitor.
     */
    data class RNBlockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),
        //for every url, max block report count.
        @SerializedName("max_page_block_count")
        var maxPageBlockCount: Int = 10,
        //time threshold for block, if smaller than this, ignore.
        @SerializedName("block_threshold")
        var blockThreshold: Long = 1000,
        //time interval of block report.
        @SerializedName("block_report_interval")
        var blockReportInterval: Long = 10 * 1000,
        //wait time from last go forward time, if block happened after interval, ignore
        @SerializedName("go_forward_time")
        var goForwardTime: Long = 1000
    ) : BaseSampleCcmsConfig()

    /**
     * [condition] holds when to start the score task:
     * [ScoreTaskCondition.startHour] and [ScoreTaskCondition.endHour] bound the time window,
     * [ScoreTaskCondition.checkTime] whether to check the time window,
     * [ScoreTaskCondition.checkBattery] whether to check the battery,
     * [ScoreTaskCondition.checkScreenOn] whether to check the screen state,
     * [ScoreTaskCondition.checkTemperature] whether to check the temperature
     */
    data class DeviceLabelMonitor(
        @SerializedName("sample_rate")
        var sampleRate: Int = 0,
        /**
         * update interval
         */
        @SerializedName("update_interval")
        var updateInterval: Int = 7,

        @SerializedName("score_task_on")
        var scoreTaskOn: Boolean = false,

        @SerializedName("condition")
        var condition: ScoreTaskCondition = ScoreTaskCondition(),

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : ICcmsConfig {
        /**
         * The hour window defaults to running from hour 2 to hour 4. The JSON key for checkTime is
         * spelled check_Time, with a capital T. Gson matches names by exact case, so a payload
         * that sends check_time would leave checkTime at its default of true.
         */
        data class ScoreTaskCondition(
            @SerializedName("start_hour")
            var startHour: Int = 2,
            @SerializedName("end_hour")
            var endHour: Int = 4,
            @SerializedName("check_Time")
            var checkTime: Boolean = true,
            @SerializedName("check_battery")
            var checkBattery: Boolean = true,
            @SerializedName("check_screen_on")
            var checkScreenOn: Boolean = true,
            @SerializedName("check_temperature")
            var checkTemperature: Boolean = true
        )
    }

    /**
     * Defaults here differ from RNBlockMonitor: sampleRate and attributeSampleRate start at 100,
     * while both rn_non_fatal rates start at 0. With an empty JSON object this config therefore
     * holds a sampleRate of 100, non-fatal rates of 0, and recordNativeThreads set to false.
     */
    data class RnCrash2Monitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 100,

        @SerializedName("attribute_sample_rate")
        var attributeSampleRate: Int = 100,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = listOf(),

        @SerializedName("record_native_threads")
        var recordNativeThreads: Boolean = false,

        @SerializedName("rn_non_fatal_sample_rate")
        var rnNonFatalSampleRate: Int = 0,

        @SerializedName("rn_non_fatal_attribute_sample_rate")
        var rnNonFatalAttributeSampleRate: Int = 0
    ) : BaseSampleCcmsConfig()
}
