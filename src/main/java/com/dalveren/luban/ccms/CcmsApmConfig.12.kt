/*
 * Holds remote settings for several monitors as plain classes that Gson fills from JSON. Gson
 * matches each property to the key in its SerializedName annotation, not to the Kotlin name. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, and a key
 * missing from the JSON leaves its default in place. Three classes extend BaseSampleCcmsConfig and
 * override its sampleRate, while KoomMonitor implements ICcmsConfig and keeps its settings in a
 * nested Event object.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Serves only as an enclosing namespace with no state of its own; each nested class is
 * deserialized on its own.
 */
class CcmsApmConfig {

    class KoomMonitor : ICcmsConfig {
        /**
         * Stays null when the JSON has no event object, since nothing else assigns it; being
         * private, it cannot be read from outside KoomMonitor.
         */
        @SerializedName("event")
        private var event: Event? = null

        /**
         * Unlike the other monitors, defaults sampleRate to 100 rather than 0 when the key is
         * absent.
         */
        data class Event(
            @SerializedName("sample_rate")
            var sampleRate: Int = 100,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String> = emptyList()
        )
    }

    /**
     * sampleRate overrides the base class property, so code reading it through
     * BaseSampleCcmsConfig gets the value from the sample_rate key.
     */
    data class ImageMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList()
    ) : BaseSampleCcmsConfig()

    /**
     * crucialSampleRate is read from its own key, separate from sample_rate. urlWhiteList maps
     * each URL string in url_white_list to an integer and defaults to an empty HashMap.
     */
    data class TcpNetworkMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("crucial_sample_rate")
        var crucialSampleRate: Int = 0,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("url_white_list")
        var urlWhiteList: Map<String, Int> = HashMap<String, Int>()
    ) : BaseSampleCcmsConfig()

    /**
     * Several properties read JSON keys that differ from their names. For example,
     * sequenceScreenShotSampleRate reads screenshot_sample_rate and recoverScenarioSampleRate
     * reads union_launch_sample. A property can therefore be renamed without touching the JSON,
     * but editing a key string makes that value fall back to its default.
     */
    data class LcpMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("banner_toggle")
        var bannerToggle: Boolean = false,
        @SerializedName("diff_percent_width")
        var diffPercentWidth: Double = 0.9,
        @SerializedName("diff_percent_height")
        var diffPercentHeight: Double = 0.9,
        @SerializedName("diff_percent_y")
        var diffPercentY: Double = 0.9,
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("lcp_sequence_sample_rate")
        var sequenceSampleRate: Int = 100,
        @SerializedName("lcp_sequence_time_interval")
        var sequenceTimeInterval: Long = 100,
        @SerializedName("lcp_sequence_collect_interval")
        var sequenceCollectInterval: Long = 5,
        @SerializedName("lcp_sequence_max_count")
        var sequenceMaxCount: Int = 100,
        @SerializedName("lcp_sequence_period_enable")
        var sequencePeriodEnable: Boolean = true,
        @SerializedName("lcp_sequence_period_interval")
        var sequencePeriodInterval: Long = 300,
        @SerializedName("screenshot_sample_rate")
        var sequenceScreenShotSampleRate: Int = 0,
        @SerializedName("screenshot_page_id_white_list")
        var sequenceScreenShotWhiteList: List<String> = emptyList(),
        @SerializedName("remove_image_sdk_restriction")
        var removeImageSdkRestriction: Boolean = true,
        @SerializedName("collect_text_view")
        var collectTextView: Boolean = true,
        @SerializedName("collect_video_view")
        var collectVideoView: Boolean = true,
        @SerializedName("collect_web_view")
        var collectWebView: Boolean = false,
        @SerializedName("blank_screen_time")
        var blankScreenTime: Long = 5000L,
        @SerializedName("not_collect_sequence_repeatedly")
        var notCollectSequenceRepeatedly: Boolean = false,
        @SerializedName("force_collect_last_sequence")
        var forceCollectLastSequence: Boolean = false,
        @SerializedName("accuracy_optimization")
        var accuracyOptimization: Boolean = false,
        @SerializedName("listen_edit_text_changed")
        var listenEditTextChanged: Boolean = false,
        @SerializedName("cal_overlapping_area")
        var calOverlappingArea: Boolean = false,
        @SerializedName("fully_rendered_white_list")
        var fullyRenderedWhiteList: List<String> = emptyList(),
        @SerializedName("fully_rendered_sample_rate")
        var fullyRenderedSampleRate: Int = 0,
        @SerializedName("fully_rendered_overlapping_area")
        var fullyRenderedOverlappingArea: Boolean = false,
        @SerializedName("fully_rendered_config")
        var fullyRenderedConfig: Map<String, Long> = HashMap(),
        @SerializedName("tab_view_black_list")
        var tabViewBlackList: List<String> = ArrayList(),
        @SerializedName("router_info_sample_rate")
        var routerInfoSampleRate: Int = 0,
        @SerializedName("transfer_page_list")
        var transferPageList: List<String> = emptyList(),
        @SerializedName("upload_launch2")
        var uploadLaunch2: Boolean = false,
        @SerializedName("union_launch_sample")
        var recoverScenarioSampleRate: Int = 0,
        @SerializedName("union_launch_sample_toggle")
        var unionLaunchSampleToggle: Boolean = false
    ) : BaseSampleCcmsConfig()

}
