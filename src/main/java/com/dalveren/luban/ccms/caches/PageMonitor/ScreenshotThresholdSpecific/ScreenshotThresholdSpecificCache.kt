/*
 * Saves and loads one per-page screenshot threshold, a page id string and a rate, as two
 * CacheHelper entries under the caller's prefix.
 */
package com.dalveren.luban.ccms.caches.PageMonitor.ScreenshotThresholdSpecific

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object ScreenshotThresholdSpecificCache {
    val pageId = "ScreenshotThresholdSpecific_pageId"

    val rate = "ScreenshotThresholdSpecific_rate"

    fun load(prefix: String = ""): CcmsApmConfig.PageMonitor.ScreenshotThresholdSpecific {
        val obj = CcmsApmConfig.PageMonitor.ScreenshotThresholdSpecific()
        // A null pageId becomes "" here as the decode default and again when saving. So null never
        // survives a save-and-load round trip.
        obj.pageId = CacheHelper.decodeString(
            "${prefix}${pageId}", obj.pageId ?: ""
        ) ?: ""
        obj.rate = CacheHelper.decodeDouble(
            "${prefix}${rate}", obj.rate
        ) ?: 0.0
        return obj
    }

    fun save(screenshotThresholdSpecific: CcmsApmConfig.PageMonitor.ScreenshotThresholdSpecific, prefix: String = "") {
        CacheHelper.encode(
            "${prefix}${pageId}", screenshotThresholdSpecific.pageId ?: ""
        )
        CacheHelper.encode(
            "${prefix}${rate}", screenshotThresholdSpecific.rate
        )
    }
}
