/*
 * Saves the JS profile monitor config into CacheHelper and reads it back into a fresh object, one
 * key per field. Stack and timing limits sit next to the sample rates. maxStackCount and interval
 * are Long and are read with decodeLong, while the other numbers are Int. The white list is stored
 * as a count followed by indexed element keys, so load and save must share the prefix.
 */
package com.dalveren.luban.ccms.caches.JSProfileMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object JSProfileMonitorCache {
    val sampleRate = "JSProfileMonitor_sampleRate"
    val blockSampleRate = "JSProfileMonitor_blockSampleRate"
    val sampleWhiteList = "JSProfileMonitor_sampleWhiteList"
    val maxStackLength = "JSProfileMonitor_maxStackLength"
    val maxStackCount = "JSProfileMonitor_maxStackCount"
    val interval = "JSProfileMonitor_interval"
    val extraSampleRate = "JSProfileMonitor_extraSampleRate"
    val extraMaxSize = "JSProfileMonitor_extraMaxSize"


    /**
     * Each field defaults to the value a new JSProfileMonitor holds, and a null from the helper
     * becomes 0.
     */
    fun load(prefix: String = ""): CcmsApmConfig.JSProfileMonitor {
        val config = CcmsApmConfig.JSProfileMonitor()
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        config.blockSampleRate =
            CacheHelper.decodeInt(prefix + blockSampleRate, config.blockSampleRate) ?: 0
        // The count bounds the read loop; a missing count gives an empty list.
        val sampleWhiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        config.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until sampleWhiteListSize) {
                // Element keys add an underscore after the prefix, for example
                // "_JSProfileMonitor_sampleWhiteList_3" for index 3 with an empty prefix; an
                // absent element becomes "".
                add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
            }
        }
        config.maxStackLength =
            CacheHelper.decodeInt(prefix + maxStackLength, config.maxStackLength) ?: 0
        config.maxStackCount =
            CacheHelper.decodeLong(prefix + maxStackCount, config.maxStackCount) ?: 0
        config.interval = CacheHelper.decodeLong(prefix + interval, config.interval) ?: 0
        config.extraSampleRate =
            CacheHelper.decodeInt(prefix + extraSampleRate, config.extraSampleRate) ?: 0
        config.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, config.extraMaxSize) ?: 0
        return config
    }

    fun save(
        jSProfileMonitor: CcmsApmConfig.JSProfileMonitor,
        prefix: String = ""
    ) {
        CacheHelper.encode(prefix + sampleRate, jSProfileMonitor.sampleRate)
        CacheHelper.encode(prefix + blockSampleRate, jSProfileMonitor.blockSampleRate)
        // The count is written first; a null list stores 0, and entries beyond the new count stay
        // in the store but load never reaches them.
        CacheHelper.encode(prefix + sampleWhiteList, jSProfileMonitor.sampleWhiteList?.size ?: 0)
        jSProfileMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
        }
        CacheHelper.encode(prefix + maxStackLength, jSProfileMonitor.maxStackLength)
        // These two are Long values, matching the decodeLong reads in load.
        CacheHelper.encode(prefix + maxStackCount, jSProfileMonitor.maxStackCount)
        CacheHelper.encode(prefix + interval, jSProfileMonitor.interval)
        CacheHelper.encode(prefix + extraSampleRate, jSProfileMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, jSProfileMonitor.extraMaxSize)
    }

}
