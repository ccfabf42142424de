/*
 * Flattens CcmsApmConfig.PageMonitor into CacheHelper keys and rebuilds it from them. It also
 * hands two nested configs and every value of the page-id map to ScreenshotThresholdCache and
 * ScreenShotDetectionConfigCache under derived prefixes. Scalars are stored at prefix + name.
 * Lists and the map store a count at prefix + name, and each element is stored at prefix + "_" +
 * name plus an index suffix. load and save must walk the same key strings, and any field added to
 * one must be added to the other under the same key.
 */
package com.dalveren.luban.ccms.caches.PageMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PageMonitor.ScreenShotDetectionConfig.ScreenShotDetectionConfigCache
import com.dalveren.luban.ccms.caches.PageMonitor.ScreenshotThreshold.ScreenshotThresholdCache

object PageMonitorCache {
    /**
     * Every key below is appended to the caller's prefix, so a PageMonitor nested inside another
     * config gets its own key space.
     */
    val sampleRate = "PageMonitor_sampleRate"
    val detectionTimeInterval = "PageMonitor_detectionTimeInterval"
    val detectionTryCount = "PageMonitor_detectionTryCount"
    val screenshotThreshold = "PageMonitor_screenshotThreshold"
    val screenshotDetectionConfig = "PageMonitor_screenshotDetectionConfig"
    val pageIdDetectionConfig = "PageMonitor_pageIdDetectionConfig"
    val page_black_list = "PageMonitor_page_black_list"
    val sampleWhiteList = "PageMonitor_sampleWhiteList"
    val blankPageList = "PageMonitor_blankPageList"
    val blankPageSampleRate = "PageMonitor_blankPageSampleRate"
    val compressSize = "PageMonitor_compressSize"
    val compressQuality = "PageMonitor_compressQuality"
    val screenshotSampleRate = "PageMonitor_screenshotSampleRate"
    val pageScreenshot = "PageMonitor_pageScreenshot"
    val pageScreenshotSampleRate = "PageMonitor_pageScreenshotSampleRate"
    val pageScreenshotTimeInterval = "PageMonitor_pageScreenshotTimeInterval"
    val pageScreenshotTryCount = "PageMonitor_pageScreenshotTryCount"
    val extraSampleRate = "PageMonitor_extraSampleRate"
    val extraMaxSize = "PageMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.PageMonitor {
        val pageMonitor = CcmsApmConfig.PageMonitor()
        // Each scalar falls back to the value of the default-constructed object when its key is
        // absent, and a null decode becomes zero of the matching type.
        pageMonitor.sampleRate = CacheHelper.decodeInt(prefix + this.sampleRate, pageMonitor.sampleRate) ?: 0
        pageMonitor.detectionTimeInterval = CacheHelper.decodeLong(prefix + this.detectionTimeInterval, pageMonitor.detectionTimeInterval) ?: 0L
        pageMonitor.detectionTryCount = CacheHelper.decodeInt(prefix + this.detectionTryCount, pageMonitor.detectionTryCount) ?: 0
        // With an empty prefix the nested threshold keys all begin with
        // "_PageMonitor_screenshotThreshold", and ScreenshotThresholdCache adds its own names
        // after that.
        pageMonitor.screenshotThreshold = ScreenshotThresholdCache.load(prefix + "_" + this.screenshotThreshold)
        pageMonitor.screenshotDetectionConfig = ScreenShotDetectionConfigCache.load(prefix + "_" + this.screenshotDetectionConfig)

        // The map is stored as a count plus parallel key and value slots. For i = 2 the page id is
        // at "_PageMonitor_pageIdDetectionConfig_key2", and the config is loaded with the prefix
        // "_PageMonitor_pageIdDetectionConfig_value2".
        val decodeMapCount = CacheHelper.decodeInt(prefix + this.pageIdDetectionConfig, 0) ?: 0
        for (i in 0 until decodeMapCount) {
            val keyPrefix: String = prefix + "_" + this.pageIdDetectionConfig + "_key" + i
            // A missing key string becomes "" and is still inserted, so one entry can end up keyed
            // by the empty string.
            val key = CacheHelper.decodeString(keyPrefix, "") ?: ""
            val valuePrefix: String = prefix + "_" + this.pageIdDetectionConfig + "_value" + i
            // Map plus returns a new map each pass, with entries added onto whatever the new
            // object already held. If two slots hold the same page id, the later index replaces
            // the earlier value.
            pageMonitor.pageIdDetectionConfig = pageMonitor.pageIdDetectionConfig + (key to ScreenShotDetectionConfigCache.load(valuePrefix))
        }

        val decodePageBlackList = mutableListOf<String>()
        val decodePageBlackListCount = CacheHelper.decodeInt(prefix + this.page_black_list, 0) ?: 0
        // All four string lists follow the same count-then-items layout, reading exactly count
        // items and using "" for an absent item.
        for (i in 0 until decodePageBlackListCount) {
            decodePageBlackList.add(CacheHelper.decodeString(prefix + "_" + this.page_black_list + "_" + i, "") ?: "")
        }
        pageMonitor.page_black_list = decodePageBlackList

        val decodeSampleWhiteList = mutableListOf<String>()
        val decodeSampleWhiteListCount = CacheHelper.decodeInt(prefix + this.sampleWhiteList, 0) ?: 0
        for (i in 0 until decodeSampleWhiteListCount) {
            decodeSampleWhiteList.add(CacheHelper.decodeString(prefix + "_" + this.sampleWhiteList + "_" + i, "") ?: "")
        }
        pageMonitor.sampleWhiteList = decodeSampleWhiteList

        val decodeBlankPageList = mutableListOf<String>()
        val decodeBlankPageListCount = CacheHelper.decodeInt(prefix + this.blankPageList, 0) ?: 0
        for (i in 0 until decodeBlankPageListCount) {
            decodeBlankPageList
                .add(CacheHelper.decodeString(prefix + "_" + this.blankPageList + "_" + i, "") ?: "")
        }
        pageMonitor.blankPageList = decodeBlankPageList
        pageMonitor.blankPageSampleRate = CacheHelper.decodeInt(prefix + this.blankPageSampleRate, pageMonitor.blankPageSampleRate) ?: 0
        // compressSize is the only Float field here and goes through decodeFloat, while the two
        // intervals are Longs read with decodeLong.
        pageMonitor.compressSize = CacheHelper.decodeFloat(prefix + this.compressSize, pageMonitor.compressSize) ?: 0F
        pageMonitor.compressQuality = CacheHelper.decodeInt(prefix + this.compressQuality, pageMonitor.compressQuality) ?: 0
        pageMonitor.screenshotSampleRate = CacheHelper.decodeInt(prefix + this.screenshotSampleRate, pageMonitor.screenshotSampleRate) ?: 0

        val decodePageScreenshot = mutableListOf<String>()
        val decodePageScreenshotCount = CacheHelper.decodeInt(prefix + this.pageScreenshot, 0) ?: 0
        for (i in 0 until decodePageScreenshotCount) {
            decodePageScreenshot.add(CacheHelper.decodeString(prefix + "_" + this.pageScreenshot + "_" + i, "") ?: "")
        }
        pageMonitor.pageScreenshot = decodePageScreenshot

        pageMonitor.pageScreenshotSampleRate = CacheHelper.decodeInt(prefix + this.pageScreenshotSampleRate, pageMonitor.pageScreenshotSampleRate) ?: 0
        pageMonitor.pageScreenshotTimeInterval = CacheHelper.decodeLong(prefix + this.pageScreenshotTimeInterval, pageMonitor.pageScreenshotTimeInterval) ?: 0L
        pageMonitor.pageScreenshotTryCount = CacheHelper.decodeInt(prefix + this.pageScreenshotTryCount, pageMonitor.pageScreenshotTryCount) ?: 0
        pageMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + this.extraSampleRate, pageMonitor.extraSampleRate) ?: 0
        pageMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + this.extraMaxSize, pageMonitor.extraMaxSize) ?: 0
        return pageMonitor
    }

    /**
     * Writes each field under the same key that load reads it from, so a save followed by a load
     * with the same prefix yields the same values.
     */
    fun save(pageMonitor: CcmsApmConfig.PageMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + this.sampleRate, pageMonitor.sampleRate)
        CacheHelper.encode(prefix + this.detectionTimeInterval, pageMonitor.detectionTimeInterval)
        CacheHelper.encode(prefix + this.detectionTryCount, pageMonitor.detectionTryCount)
        // The nested configs receive exactly the derived prefixes that load passes, which keeps
        // their keys aligned.
        ScreenshotThresholdCache.save(pageMonitor.screenshotThreshold, prefix + "_" + this.screenshotThreshold)
        ScreenShotDetectionConfigCache.save(pageMonitor.screenshotDetectionConfig, prefix + "_" + this.screenshotDetectionConfig)

        val encodePageIdDetectionConfig = pageMonitor.pageIdDetectionConfig
        // A null map is stored as count 0, so load later returns only the default-constructed map.
        CacheHelper.encode(prefix + this.pageIdDetectionConfig, encodePageIdDetectionConfig?.count() ?: 0)
        // Indices follow the map's entry iteration order, and the key and value for one index
        // always come from the same entry, so load pairs them correctly.
        pageMonitor.pageIdDetectionConfig?.entries?.forEachIndexed { i: Int, entry: Map.Entry<String, CcmsApmConfig.PageMonitor.ScreenShotDetectionConfig> ->
            val pageIdDetectionConfig = prefix + "_" + this.pageIdDetectionConfig + "_key" + i
            CacheHelper.encode(pageIdDetectionConfig, entry.key)
            // Each value is saved as a whole ScreenShotDetectionConfig subtree under its own value
            // prefix instead of as a single key.
            ScreenShotDetectionConfigCache.save(entry.value, prefix + "_" + this.pageIdDetectionConfig + "_value" + i)
        }

        val encodePageBlackList = pageMonitor.page_black_list
        // The count is written even when the list is null, so load sees 0 and builds an empty
        // list.
        CacheHelper.encode(prefix + this.page_black_list, encodePageBlackList?.count() ?: 0)
        encodePageBlackList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + this.page_black_list + "_" + i, s)
        }

        val encodeSampleWhiteList = pageMonitor.sampleWhiteList
        CacheHelper.encode(prefix + this.sampleWhiteList, encodeSampleWhiteList?.count() ?: 0)
        pageMonitor.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + this.sampleWhiteList + "_" + i, s)
        }

        val encodeBlankPageList = pageMonitor.blankPageList
        CacheHelper.encode(prefix + this.blankPageList, encodeBlankPageList?.count() ?: 0)
        pageMonitor.blankPageList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + this.blankPageList + "_" + i, s)
        }

        CacheHelper.encode(prefix + this.blankPageSampleRate, pageMonitor.blankPageSampleRate)
        // compressSize is written as a Float, and it must keep that type to match the decodeFloat
        // in load.
        CacheHelper.encode(prefix + this.compressSize, pageMonitor.compressSize)

        CacheHelper.encode(prefix + this.compressQuality, pageMonitor.compressQuality)

        CacheHelper.encode(prefix + this.screenshotSampleRate, pageMonitor.screenshotSampleRate)

        val encodePageScreenshot = pageMonitor.pageScreenshot
        // The count is derived from the same list that is iterated, so the stored count always
        // equals the number of items written here.
        CacheHelper.encode(prefix + this.pageScreenshot, encodePageScreenshot?.count() ?: 0)
        pageMonitor.pageScreenshot?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + this.pageScreenshot + "_" + i, s)
        }

        CacheHelper.encode(prefix + this.pageScreenshotSampleRate, pageMonitor.pageScreenshotSampleRate)
        // pageScreenshotTimeInterval is a Long, and it must stay one to match the decodeLong in
        // load.
        CacheHelper.encode(prefix + this.pageScreenshotTimeInterval, pageMonitor.pageScreenshotTimeInterval)
        CacheHelper.encode(prefix + this.pageScreenshotTryCount, pageMonitor.pageScreenshotTryCount)
        CacheHelper.encode(prefix + this.extraSampleRate, pageMonitor.extraSampleRate)
        CacheHelper.encode(prefix + this.extraMaxSize, pageMonitor.extraMaxSize)
    }
}
