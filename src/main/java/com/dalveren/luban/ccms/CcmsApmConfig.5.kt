/*
 * Holds APM sampling and monitoring settings that Gson fills from JSON, grouped as nested classes
 * under one container. Each constructor parameter carries its JSON key in a SerializedName
 * annotation. Every parameter has a default, so Kotlin emits a no-argument constructor, and keys
 * missing from the JSON keep the defaults shown. Both monitors extend BaseSampleCcmsConfig and
 * override its sampleRate.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

// APM configuration holders deserialized with Gson.
class CcmsApmConfig {
    /**
     * UI smoothness settings. As a data class, its equals compares every constructor property. The
     * hashCode below is written by hand over the same properties, so both must be kept in step
     * when a property is added.
     */
    data class UiMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        // fps's threshold, default 60, unit is fps
        @SerializedName("fps_threshold")
        var fpsMinThreshold: Int = 60,
        // how often to collect the fps, default 5000, unit is ms
        @SerializedName("fps_collect_interval")
        var fpsCollectInternal: Long = 5000L,
        // how long is a lag, default 1000, unit is ms
        @SerializedName("lag_threshold")
        var uiLagThreshold: Long = 1000L,
        // how long would it trigger a frame graph collection, default 167, unit is ms
        @SerializedName("trigger_frame_graph_threshold")
        var triggerFrameGraphThreshold: Long = 167L,
        // type of the frame graph, default 0
        @SerializedName("frame_graph_type")
        var frameGraphType: Int = 0,
        @SerializedName("enable_dump_fast_stack")
        var enableDumpFastStack: Boolean = false,
        // pages excluded from scrolling detection
        @SerializedName("no_detect_scrolling_page_list")
        var noDetectScrollingPageList: List<String> = emptyList(),
        // the white list of fps monitor
        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String> = emptyList(),
        // bucket list to collect the fps data
        @SerializedName("bucket_list")
        var bucketList: List<Float> = emptyList(),
        @SerializedName("scenario_sample_rate_list")
        var scenarioSampleRates: List<FpsScenarioRate> = emptyList(),
        @SerializedName("single_scroll_pages")
        var singleScrollPages: List<String> = emptyList(),
        @SerializedName("single_scroll_length")
        var singleScrollLength: Int = 20,
        @SerializedName("single_scroll_string_length")
        var singleScrollStringLength: Int = 10000,
        @SerializedName("single_scroll_sample")
        var singleScrollSample: Int = 100
    ) : BaseSampleCcmsConfig() {

        // Per-scenario override that pairs a scenario name with its own sample rate and allow
        // list. sampleWhiteList is nullable, so an explicit JSON null reaches readers as null
        // rather than as an empty list.
        data class FpsScenarioRate(
            @SerializedName("scenario")
            var scenario: String = "",
            @SerializedName("sample_rate")
            var sampleRate: Int = 0,
            @SerializedName("sample_white_list")
            var sampleWhiteList: List<String>? = emptyList()
        )

        // Folds every property in declaration order with the usual multiply-by-31 scheme, and Int
        // arithmetic wraps on overflow. With all defaults it starts at sampleRate 0, then gives
        // 31*0+60 = 60, then 31*60 + 5000 (the hash of the Long 5000) = 6860, and so on.
        override fun hashCode(): Int {
            var result = sampleRate
            result = 31 * result + fpsMinThreshold
            /**
             * Long.hashCode XORs the high and low 32 bits, so small values such as 5000 hash to
             * themselves.
             */
            result = 31 * result + fpsCollectInternal.hashCode()
            result = 31 * result + uiLagThreshold.hashCode()
            result = 31 * result + triggerFrameGraphThreshold.hashCode()
            result = 31 * result + frameGraphType
            /**
             * Maps the flag to 1 or 0 instead of Boolean.hashCode's values; equal configs still
             * hash equally.
             */
            result = 31 * result + if (enableDumpFastStack) 1 else 0
            /**
             * List hashes depend on element order and contents, so reordering a JSON array changes
             * the result, and an empty list contributes 1.
             */
            result = 31 * result + noDetectScrollingPageList.hashCode()
            result = 31 * result + sampleWhiteList.hashCode()
            result = 31 * result + bucketList.hashCode()
            result = 31 * result + scenarioSampleRates.hashCode()
            result = 31 * result + singleScrollPages.hashCode()
            result = 31 * result + singleScrollLength
            result = 31 * result + singleScrollStringLength
            result = 31 * result + singleScrollSample
            return result
        }
    }

    /**
     * Page and screenshot detection settings. Unlike UiMonitor, this is a plain class, so equality
     * and hashing are by reference. Its fields are private and are written by Gson through
     * reflection. Missing keys keep defaults such as a 1000 ms interval tried 10 times, and
     * pageIdDetectionConfig maps a page id to its own detection config.
     */
    class PageMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int = 0,
        @SerializedName("screenshot_time_interval")
        private var detectionTimeInterval: Long = 1000L,  // screenshot detect once time
        @SerializedName("screenshot_try_count")
        private var detectionTryCount: Int = 10, // screenshot detect once total count, 10 seconds
        @SerializedName("screenshot_rate_threshold")
        private var screenshotThreshold: ScreenshotThreshold = ScreenshotThreshold(), // screenshot detect pass threshold
        @SerializedName("image_detection_config")
        private var screenshotDetectionConfig: ScreenShotDetectionConfig = ScreenShotDetectionConfig(), // default screenshot detection config
        @SerializedName("page_detection_config")
        private var pageIdDetectionConfig: Map<String, ScreenShotDetectionConfig> = HashMap(), // detection config per page id
        @SerializedName("page_black_list")
        private var page_black_list: List<String> = emptyList(),  // page black list which not need sample and monitor
        @SerializedName("sample_white_list")
        private var sampleWhiteList: List<String> = emptyList(),
        @SerializedName("blank_page_list")
        private var blankPageList: List<String> = emptyList(),
        @SerializedName("blank_page_sample_rate")
        private var blankPageSampleRate: Int = 0,
        @SerializedName("compress_size")
        private var compressSize: Float = 0.5f,
        @SerializedName("compress_quality")
        private var compressQuality: Int = 50,
        @SerializedName("screenshot_sample_rate")
        private var screenshotSampleRate: Int = 0,
        @SerializedName("page_screenshot")
        private var pageScreenshot: List<String> = emptyList(),
        @SerializedName("page_screenshot_sample_rate")
        private var pageScreenshotSampleRate: Int = 0,
        @SerializedName("page_screenshot_time_interval")
        private var pageScreenshotTimeInterval: Long = 1000L,
        @SerializedName("page_screenshot_try_count")
        private var pageScreenshotTryCount: Int = 10, // screenshot detect once total count, 10 seconds
    ) : BaseSampleCcmsConfig()
}
