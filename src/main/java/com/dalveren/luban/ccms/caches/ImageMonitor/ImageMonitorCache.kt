/*
 * Persists the image monitor config through CacheHelper and rebuilds it into a fresh object with
 * the same key scheme as the other monitor caches. Scalars go under the prefix plus the field key,
 * and the sample white list is stored as a count plus indexed element keys.
 */
package com.dalveren.luban.ccms.caches.ImageMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object ImageMonitorCache {
    val sampleRate = "ImageMonitor_sampleRate"
    val sampleWhiteList = "ImageMonitor_sampleWhiteList"
    val extraSampleRate = "ImageMonitor_extraSampleRate"
    val extraMaxSize = "ImageMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.ImageMonitor {
        val config = CcmsApmConfig.ImageMonitor()
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        // With count 2 and prefix "p", entries come from "p_ImageMonitor_sampleWhiteList_0" and
        // "p_ImageMonitor_sampleWhiteList_1"; a missing entry becomes "".
        val whiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        config.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until whiteListSize) {
                add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
            }
        }
        config.extraSampleRate =
            CacheHelper.decodeInt(prefix + extraSampleRate, config.extraSampleRate) ?: 0
        config.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, config.extraMaxSize) ?: 0
        return config
    }

    fun save(imageMonitor: CcmsApmConfig.ImageMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, imageMonitor.sampleRate)
        // A null white list is saved as count 0 with no entries, so it loads back as an empty
        // list.
        CacheHelper.encode(prefix + sampleWhiteList, imageMonitor.sampleWhiteList?.size ?: 0)
        imageMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
        }
        CacheHelper.encode(prefix + extraSampleRate, imageMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, imageMonitor.extraMaxSize)
    }

}
