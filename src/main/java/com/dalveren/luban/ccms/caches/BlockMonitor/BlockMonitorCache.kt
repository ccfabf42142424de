/*
 * Writes a CcmsApmConfig.BlockMonitor to CacheHelper as flat entries and reads it back, with
 * distinct prefixes keeping separate copies apart. The two lag thresholds go through the Long
 * codec and the other scalars through Int. The whitelist is stored as a count plus indexed string
 * entries. load and save must agree on the prefix and on these key strings, since a key with no
 * stored entry reads back as the default.
 */
package com.dalveren.luban.ccms.caches.BlockMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object BlockMonitorCache {

    val sampleRate = "BlockMonitor_sampleRate"
    val attributeSampleRate = "BlockMonitor_attributeSampleRate"
    val inputSampleRate = "BlockMonitor_inputSampleRate"
    val uiLagThreshold = "BlockMonitor_uiLagThreshold"
    val uiLagStackThreshold = "BlockMonitor_uiLagStackThreshold"
    val sampleWhiteList = "BlockMonitor_sampleWhiteList"
    val extraSampleRate = "BlockMonitor_extraSampleRate"
    val extraMaxSize = "BlockMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.BlockMonitor {
        val ret = CcmsApmConfig.BlockMonitor()
        // Each scalar defaults to the value a fresh BlockMonitor holds, and a null decode result
        // becomes 0.
        ret.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, ret.sampleRate) ?: 0
        ret.attributeSampleRate =
                CacheHelper.decodeInt(prefix + attributeSampleRate, ret.attributeSampleRate) ?: 0
        ret.inputSampleRate = CacheHelper.decodeInt(prefix + inputSampleRate, ret.inputSampleRate) ?: 0
        // The thresholds are encoded as Long values and read back with decodeLong, which matches
        // their type.
        ret.uiLagThreshold = CacheHelper.decodeLong(prefix + uiLagThreshold, ret.uiLagThreshold) ?: 0
        ret.uiLagStackThreshold =
                CacheHelper.decodeLong(prefix + uiLagStackThreshold, ret.uiLagStackThreshold) ?: 0
        ret.sampleWhiteList =
                ArrayList<String>().apply {
                    // For a count of 3 with prefix "", this reads
                    // "_BlockMonitor_sampleWhiteList_0" through "_BlockMonitor_sampleWhiteList_2".
                    // A missing element becomes "", and a missing count gives an empty list.
                    repeat(CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0) { index ->
                        add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + index, "") ?: "")
                    }
                }
        ret.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, ret.extraSampleRate) ?: 0
        ret.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, ret.extraMaxSize) ?: 0
        return ret
    }

    fun save(blockMonitor: CcmsApmConfig.BlockMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, blockMonitor.sampleRate)
        CacheHelper.encode(prefix + attributeSampleRate, blockMonitor.attributeSampleRate)
        CacheHelper.encode(prefix + inputSampleRate, blockMonitor.inputSampleRate)
        CacheHelper.encode(prefix + uiLagThreshold, blockMonitor.uiLagThreshold)
        CacheHelper.encode(prefix + uiLagStackThreshold, blockMonitor.uiLagStackThreshold)
        CacheHelper.encode(prefix + sampleWhiteList, blockMonitor.sampleWhiteList?.size ?: 0)
        blockMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, s)
        }
        CacheHelper.encode(prefix + extraSampleRate, blockMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, blockMonitor.extraMaxSize)
    }

}
