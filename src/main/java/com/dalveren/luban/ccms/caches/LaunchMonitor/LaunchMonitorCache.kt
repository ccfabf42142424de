/*
 * Stores the launch monitor settings in CacheHelper with one key per field, and reads them back.
 * load fills a new CcmsApmConfig.LaunchMonitor from those keys and save writes the same keys, so
 * both must use the same prefix. Different prefixes let separate copies sit side by side.
 */
package com.dalveren.luban.ccms.caches.LaunchMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object LaunchMonitorCache {
    val sampleRate = "LaunchMonitor_sampleRate"
    val sampleWhiteList = "LaunchMonitor_sampleWhiteList"
    val launchingDuration = "LaunchMonitor_launchingDuration"
    val extraSampleRate = "LaunchMonitor_extraSampleRate"
    val extraMaxSize = "LaunchMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.LaunchMonitor {
        val config = CcmsApmConfig.LaunchMonitor()
        // The config's own default is passed to decodeInt as the fallback. If decodeInt still
        // returns null, the field becomes 0, not that default.
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        config.sampleWhiteList = run {
            val result = mutableListOf<String>()
            val listSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
            // Reads only as many entries as the stored size gives, so with no size key the list
            // comes back empty rather than null.
            for (j in 0 until listSize) {
                // Entry keys put an extra underscore after the prefix: with prefix "a", entry 0 is
                // read from "a_LaunchMonitor_sampleWhiteList_0". A missing entry becomes an empty
                // string.
                result.add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + j, "") ?: "")
            }
            result
        }
        config.launchingDuration = CacheHelper.decodeLong(prefix + launchingDuration, config.launchingDuration) ?: 0L
        config.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, config.extraSampleRate) ?: 0
        config.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, config.extraMaxSize) ?: 0
        return config
    }

    fun save(launchMonitor: CcmsApmConfig.LaunchMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, launchMonitor.sampleRate)
        // Lists are stored as their size plus one entry per index
        CacheHelper.encode(prefix + LaunchMonitorCache.sampleWhiteList, launchMonitor.sampleWhiteList?.size ?: 0)
        launchMonitor.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + LaunchMonitorCache.sampleWhiteList + "_" + i, s)
        }
        CacheHelper.encode(prefix + launchingDuration, launchMonitor.launchingDuration)
        CacheHelper.encode(prefix + extraSampleRate, launchMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, launchMonitor.extraMaxSize)
    }
}
