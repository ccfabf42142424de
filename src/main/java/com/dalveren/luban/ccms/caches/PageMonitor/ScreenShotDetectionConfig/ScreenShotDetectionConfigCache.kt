/*
 * Saves the five screenshot-detection settings as separate key-value entries through CacheHelper,
 * and rebuilds them into a new config object. Each key is the caller's prefix followed by one of
 * the field constants. save and load must get the same prefix to reach the same entries.
 */
package com.dalveren.luban.ccms.caches.PageMonitor.ScreenShotDetectionConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object ScreenShotDetectionConfigCache {
    /**
     * Each key suffix is matched exactly on load. Renaming one leaves values saved under the old
     * name unreachable.
     */
    val deviation = "ScreenShotDetectionConfig_deviation"

    val miniValidCount = "ScreenShotDetectionConfig_miniValidCount"

    val mainColorRatioThreshold = "ScreenShotDetectionConfig_mainColorRatioThreshold"

    val widthSegCount = "ScreenShotDetectionConfig_widthSegCount"

    val heightSegCount = "ScreenShotDetectionConfig_heightSegCount"

    fun load(prefix: String = ""): CcmsApmConfig.PageMonitor.ScreenShotDetectionConfig {
        val obj = CcmsApmConfig.PageMonitor.ScreenShotDetectionConfig()
        // The new object's own field value is the decode default, so a key that was never saved
        // keeps the constructor default. The ?: 0 applies only when the decode yields null.
        obj.deviation = CacheHelper.decodeInt(
            "${prefix}${deviation}", obj.deviation
        ) ?: 0
        obj.miniValidCount = CacheHelper.decodeInt(
            "${prefix}${miniValidCount}", obj.miniValidCount
        ) ?: 0
        obj.mainColorRatioThreshold = CacheHelper.decodeDouble(
            "${prefix}${mainColorRatioThreshold}", obj.mainColorRatioThreshold
        ) ?: 0.0
        obj.widthSegCount = CacheHelper.decodeInt(
            "${prefix}${widthSegCount}", obj.widthSegCount
        ) ?: 0
        obj.heightSegCount = CacheHelper.decodeInt(
            "${prefix}${heightSegCount}", obj.heightSegCount
        ) ?: 0
        return obj
    }

    /**
     * Writes each field under the same prefixed key that load reads. With prefix "", the deviation
     * key is just "ScreenShotDetectionConfig_deviation".
     */
    fun save(screenShotDetectionConfig: CcmsApmConfig.PageMonitor.ScreenShotDetectionConfig, prefix: String = "") {
        CacheHelper.encode(
            "${prefix}${deviation}", screenShotDetectionConfig.deviation
        )
        CacheHelper.encode(
            "${prefix}${miniValidCount}", screenShotDetectionConfig.miniValidCount
        )
        CacheHelper.encode(
            "${prefix}${mainColorRatioThreshold}", screenShotDetectionConfig.mainColorRatioThreshold
        )
        CacheHelper.encode(
            "${prefix}${widthSegCount}", screenShotDetectionConfig.widthSegCount
        )
        CacheHelper.encode(
            "${prefix}${heightSegCount}", screenShotDetectionConfig.heightSegCount
        )
    }
}
