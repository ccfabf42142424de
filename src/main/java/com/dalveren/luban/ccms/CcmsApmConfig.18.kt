/*
 * Holds remote APM settings as Gson-mapped data classes, each property bound to a snake_case JSON
 * key through SerializedName. Because every constructor parameter has a default, Kotlin also emits
 * a no-argument constructor, so keys missing from the JSON keep the values shown here.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Declares no members of its own and only groups the three config types under one name.
 */
class CcmsApmConfig {
    /**
     * Unlike the other two, this type does not extend BaseSampleCcmsConfig. Both poll intervals
     * default to 5 * 60 * 1000 = 300000, which is five minutes if read as milliseconds.
     */
    data class LogReport(
        @SerializedName("sample_rate")
        var sampleRate: Int = 100,
        @SerializedName("pull_track_sample_rate")
        var pullTrackSampleRate: Int = 0,
        @SerializedName("poll_pull_config_interval")
        var pollPullConfigInterval: Long = 5 * 60 * 1000L,
        @SerializedName("poll_retry_log_task_interval")
        var pollRetryLogTaskInterval: Long = 5 * 60 * 1000L,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    )

    /**
     * Here sampleRate overrides the BaseSampleCcmsConfig property and defaults to 0, not to
     * LogReport's 100.
     */
    data class LockMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("wait_lock_num")
        var waitLockNum: Int = 1,
        @SerializedName("wait_lock_time")
        var waitLockTime: Long = 20,
        @SerializedName("thread_white_list")
        var threadWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    /**
     * Every sample-rate field defaults to 0. The screenshot white list maps string keys to Int
     * values and starts as an empty HashMap.
     */
    data class FullLoadMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_rate_with_uuid")
        var sampleRateWithUUID: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("period_interval")
        var periodInterval: Long = 200L,
        @SerializedName("detection_duration")
        var detectionDuration: Long = 0L,
        @SerializedName("collect_web_view")
        var collectWebView: Boolean = false,
        @SerializedName("cal_overlapping_area")
        var calOverlappingArea: Boolean = false,
        @SerializedName("stages_sample_rate")
        var stagesSampleRate: Int = 0,
        @SerializedName("screenshot_sample_rate")
        var screenShotSampleRate: Int = 0,
        @SerializedName("screenshot_page_id_white_list")
        var screenShotWhiteList: Map<String, Int> = HashMap(),
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = ArrayList()
    ) : BaseSampleCcmsConfig()
}
