/*
 * Holds one page-loading measurement: timing fields, screenshot-detection results and the from and
 * to pages, plus detection settings derived from the shared PageMonitor config in the companion.
 * Each derived setting tries a pageId-specific entry first, then the config's general section,
 * then a default-constructed config object. PageLoadingPbInfo reads the plain fields of this class
 * to build the protobuf report.
 */
package com.dalveren.luban.module.pageloading.data

import com.dalveren.luban.api.pageloading.PageLoadingBase
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.CcmsApmConfig.PageMonitor
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.lazy.LazyUtils

data class PageLoadingInfo(
    val eventType: Int = 1006,
) : PageLoadingBase(), ReportInfo {

    companion object {
        /**
         * Shared by every instance; when it is null, all derived settings below fall back to
         * default-constructed PageMonitor parts.
         */
        var ccmsConfig: PageMonitor? = null

        var isNewDetectMethod: Boolean = false
    }

    var hashCode: Int = 0
    var bizStartTime: Long = 0L
    var bizEndTime: Long = 0L
    var bizBizLoadTime: Long = 0L
    var techStartTime: Long = 0L
    var techEndTime: Long = 0L
    var hasReported: Boolean = false

    var detectionEndType: Int = 3

    /**
     * 检测次数
     */
    var tryDetectCount: Int = 0

    /**
     * 主色调占比
     */
    var mainColorRatio: Double = 0.0

    /**
     * 绘制颜色总种类数
     */
    var numberOfColors: Double = 0.0

    var imageDetectionAlgorithm: Int = 0

    var fromPage: String = ""

    var toPage: String = ""

    var pageId: String = ""

    /**
     * 主色调占比阈值：优先取 pageId 对应的配置，否则取默认阈值
     */
    val mainColorThreshold: Double by LazyUtils.lazy {
        // associate keeps the last rate for a repeated pageId, so entries (a, 0.8) then (a, 0.9)
        // give 0.9 for page a; a pageId with no entry falls through to defaultThreshold.
        val config = ccmsConfig?.screenshotThreshold?.specific?.associate { it.pageId to it.rate }
        config?.get(pageId)
            ?: (ccmsConfig?.screenshotThreshold ?: PageMonitor.ScreenshotThreshold())
                .defaultThreshold
    }

    val widthSegCount: Int by LazyUtils.lazy {
        // The per-page entry wins; otherwise the general detection config is used, or a default
        // ScreenShotDetectionConfig when that is null. heightSegCount and miniValidCount follow
        // the same chain.
        ccmsConfig?.pageIdDetectionConfig?.get(pageId)?.widthSegCount
            ?: (ccmsConfig?.screenshotDetectionConfig
                ?: PageMonitor.ScreenShotDetectionConfig()).widthSegCount
    }

    val heightSegCount: Int by LazyUtils.lazy {
        ccmsConfig?.pageIdDetectionConfig?.get(pageId)?.heightSegCount
            ?: (ccmsConfig?.screenshotDetectionConfig
                ?: PageMonitor.ScreenShotDetectionConfig()).heightSegCount
    }

    val miniValidCount: Int by LazyUtils.lazy {
        ccmsConfig?.pageIdDetectionConfig?.get(pageId)?.miniValidCount
            ?: (ccmsConfig?.screenshotDetectionConfig
                ?: PageMonitor.ScreenShotDetectionConfig()).miniValidCount
    }

    /**
     * toPage 包含 pageScreenshot 配置中任一项时为 true
     */
    val isWhitePage: Boolean by LazyUtils.lazy {
        // This is a substring match: toPage "home/cart" with an entry "cart" gives true, while a
        // blank toPage or a missing config gives false.
        if (toPage.isBlank()) return@lazy false
        ccmsConfig?.pageScreenshot?.any { toPage.contains(it) } ?: false
    }

    val maxTryCount: Int by LazyUtils.lazy {
        val activated = ccmsConfig ?: PageMonitor()
        // Pages matched by isWhitePage use the screenshot try count, and all others use the
        // detection try count.
        if (isWhitePage) {
            activated.pageScreenshotTryCount
        } else {
            activated.detectionTryCount
        }
    }

    /**
     * 是否被采样截图
     */
    val screenshotIsSampled: Boolean by LazyUtils.lazy {
        // Uses the same split as maxTryCount to choose which configured sample rate is handed to
        // the shared sampling.
        if (isWhitePage) {
            Reporter.isSampled(
                ccmsConfig?.pageScreenshotSampleRate ?: PageMonitor().pageScreenshotSampleRate
            )
        } else {
            Reporter.isSampled(
                ccmsConfig?.screenshotSampleRate ?: PageMonitor().screenshotSampleRate
            )
        }
    }

    var originalImage: String = ""

    /**
     * Reads CcmsApmConfig.pageMonitor directly, not the companion ccmsConfig.
     */
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.pageMonitor

    override fun taskName(): String = "PAGE_LOADING"

    /**
     * Equality and hash use eventType alone, so two instances with the same eventType compare
     * equal whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageLoadingInfo) return false
        return eventType == other.eventType
    }

    override fun hashCode(): Int {
        return eventType
    }

    /**
     * Prints the fields that PageLoadingPbInfo puts into the metric, except originalImage.
     */
    override fun toString(): String {
        return "\n PageLoadingInfo(" +
                "eventType=$eventType,\n " +
                "bizBizLoadTime=$bizBizLoadTime,\n " +
                "detectionEndType=$detectionEndType,\n " +
                "imageDetectionAlgorithm=$imageDetectionAlgorithm,\n " +
                "fromPage='$fromPage',\n " +
                "toPage='$toPage')"
    }
}
