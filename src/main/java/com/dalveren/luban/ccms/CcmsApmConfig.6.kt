/*
 * Holds settings for page monitoring that Gson builds from JSON, with each @SerializedName key
 * mapped onto a Kotlin property. PageMonitor is the top-level record and carries the nested
 * ScreenshotThreshold and ScreenShotDetectionConfig values. It carries sampling rates, screenshot
 * timing and retry counts, page lists and image-compression settings. The nested types only hold
 * values; nothing here computes with them.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace for PageMonitor, since it declares no members of its own.
 */
class CcmsApmConfig {
    /**
     * Overrides sampleRate declared in BaseSampleCcmsConfig, so code typed against that base reads
     * this config's "sample_rate". No constructor parameter has a default, so every key comes only
     * from the JSON.
     */
    data class PageMonitor(
        @SerializedName("sample_rate")
        override var sampleRate: Int,
        @SerializedName("screenshot_time_interval")
        var detectionTimeInterval: Long,
        @SerializedName("screenshot_try_count")
        var detectionTryCount: Int,
        @SerializedName("screenshot_rate_threshold")
        var screenshotThreshold: ScreenshotThreshold,

        @SerializedName("image_detection_config")
        var screenshotDetectionConfig: ScreenShotDetectionConfig,
        @SerializedName("page_detection_config")
        var pageIdDetectionConfig: Map<String, ScreenShotDetectionConfig>,

        @SerializedName("page_black_list")
        var page_black_list: List<String>,

        @SerializedName("sample_white_list")
        var sampleWhiteList: List<String>,

        @SerializedName("blank_page_list")
        var blankPageList: List<String>,
        @SerializedName("blank_page_sample_rate")
        var blankPageSampleRate: Int,
        @SerializedName("compress_size")
        var compressSize: Float,
        @SerializedName("compress_quality")
        var compressQuality: Int,

        @SerializedName("screenshot_sample_rate")
        var screenshotSampleRate: Int,

        @SerializedName("page_screenshot")
        var pageScreenshot: List<String>,
        @SerializedName("page_screenshot_sample_rate")
        var pageScreenshotSampleRate: Int,
        @SerializedName("page_screenshot_time_interval")
        var pageScreenshotTimeInterval: Long,
        @SerializedName("page_screenshot_try_count")
        var pageScreenshotTryCount: Int
    ) : BaseSampleCcmsConfig() {

        // Pairs one default rate with a list of per-page overrides. Because every parameter has a
        // default, a JSON object that omits "default" still yields 0.8.
        data class ScreenshotThreshold(
            @SerializedName("default")
            var defaultThreshold: Double = 0.8,
            @SerializedName("specific")
            var specific: List<ScreenshotThresholdSpecific> = listOf()
        )

        // One override rate keyed by pageId, which stays null when the JSON leaves it out.
        data class ScreenshotThresholdSpecific(
            @SerializedName("page_id")
            var pageId: String? = null,
            @SerializedName("rate")
            var rate: Double = 0.8
        )


        // Used once as the shared "image_detection_config" and again as the value type of the
        // string-keyed "page_detection_config" map. With the default segment counts of 3 and 3,
        // the image is split into a 3 by 3 grid of 9 cells.
        data class ScreenShotDetectionConfig(
            //默认等差为0
            @SerializedName("deviation")
            var deviation: Int = 0,

            //默认最小为1
            @SerializedName("mini_valid_count")
            var miniValidCount: Int = 1,

            @SerializedName("main_color_ratio")
            // 主色块占比
            var mainColorRatioThreshold: Double = 0.8,

            @SerializedName("width_seg_count")
            var widthSegCount: Int = 3,

            @SerializedName("height_seg_count")
            var heightSegCount: Int = 3,

            )
    }

}
