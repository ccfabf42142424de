/*
 * Stores a screenshot threshold config: a default threshold and a list of per-page entries. The
 * list is flattened into a count entry plus one group of keys per element, written by
 * ScreenshotThresholdSpecificCache. load reads the count first and then that many elements, so
 * save must write the count under the same prefix.
 */
package com.dalveren.luban.ccms.caches.PageMonitor.ScreenshotThreshold

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PageMonitor.ScreenshotThresholdSpecific.ScreenshotThresholdSpecificCache

object ScreenshotThresholdCache {
    val defaultThreshold = "ScreenshotThreshold_defaultThreshold"

    val specific = "ScreenshotThreshold_specific"

    fun load(prefix: String = ""): CcmsApmConfig.PageMonitor.ScreenshotThreshold {
        val obj = CcmsApmConfig.PageMonitor.ScreenshotThreshold()
        obj.defaultThreshold = CacheHelper.decodeDouble(
            "${prefix}${defaultThreshold}", obj.defaultThreshold
        ) ?: 0.0
        val specificList = mutableListOf<CcmsApmConfig.PageMonitor.ScreenshotThresholdSpecific>()
        // The count stored under prefix+specific bounds the loop. With prefix "" and count 2,
        // element 1 is read with prefix "_ScreenshotThreshold_specific_1", so its rate key is
        // "_ScreenshotThreshold_specific_1ScreenshotThresholdSpecific_rate".
        for (i in 0 until (CacheHelper.decodeInt("${prefix}${specific}", 0) ?: 0)) {
            specificList.add(ScreenshotThresholdSpecificCache.load(
                "${prefix}_${specific}_${i}"
            ))
        }
        obj.specific = specificList
        return obj
    }

    fun save(screenshotThreshold: CcmsApmConfig.PageMonitor.ScreenshotThreshold, prefix: String = "") {
        CacheHelper.encode(
            "${prefix}${defaultThreshold}", screenshotThreshold.defaultThreshold
        )
        // A null list is saved as count 0 and loads back as an empty list, not null. Elements left
        // from a longer earlier save stay stored but lie past the count and are never read.
        CacheHelper.encode(
            "${prefix}${specific}", screenshotThreshold.specific?.size ?: 0
        )
        screenshotThreshold.specific?.forEachIndexed { index, it ->
            ScreenshotThresholdSpecificCache.save(it,
                 "${prefix}_${specific}_${index}"
            )
        }
    }
}
