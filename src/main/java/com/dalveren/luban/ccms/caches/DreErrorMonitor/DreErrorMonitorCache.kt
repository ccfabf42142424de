/*
 * Stores a CcmsApmConfig.DreErrorMonitor in CacheHelper storage and rebuilds it, one entry per
 * field, each under the caller's prefix plus a fixed key name. load starts from a fresh default
 * object and overwrites each field from storage. save writes every field back, so the two methods
 * must agree on key names and value types. The white list is stored as a count entry plus one
 * entry per element.
 */
package com.dalveren.luban.ccms.caches.DreErrorMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object DreErrorMonitorCache {

    /**
     * Key names only; load and save put the prefix in front, so different prefixes keep separate
     * copies of the same settings.
     */
    val sampleRate = "DreErrorMonitor_sampleRate"

    val attributeSampleRate =
        "DreErrorMonitor_attributeSampleRate"

    val sampleWhiteList =
        "DreErrorMonitor_sampleWhiteList"

    val recordNativeThreads =
        "DreErrorMonitor_recordNativeThreads"

    val extraSampleRate =
        "DreErrorMonitor_extraSampleRate"

    val extraMaxSize =
        "DreErrorMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.DreErrorMonitor {
        val dreErrorMonitor = CcmsApmConfig.DreErrorMonitor()
        // The field's default value is the fallback when the key is missing, and a null result
        // becomes 0.
        dreErrorMonitor.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, dreErrorMonitor.sampleRate) ?: 0
        dreErrorMonitor.attributeSampleRate = CacheHelper.decodeInt(prefix + attributeSampleRate, dreErrorMonitor.attributeSampleRate) ?: 0
        // Elements use prefix + "_" + key + "_" + i, which differs from the count's key. With
        // prefix "p" and two items, the count is under pDreErrorMonitor_sampleWhiteList and the
        // items are under p_DreErrorMonitor_sampleWhiteList_0 and _1. A count of 0 or less gives
        // an empty list.
        val sampleWhiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        dreErrorMonitor.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until sampleWhiteListSize) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + i, "") ?: "")
            }
        }
        dreErrorMonitor.recordNativeThreads = CacheHelper.decodeBoolean(prefix + recordNativeThreads, dreErrorMonitor.recordNativeThreads) ?: false
        dreErrorMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, dreErrorMonitor.extraSampleRate) ?: 0
        dreErrorMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, dreErrorMonitor.extraMaxSize) ?: 0
        return dreErrorMonitor
    }

    fun save(dreErrorMonitor: CcmsApmConfig.DreErrorMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, dreErrorMonitor.sampleRate)
        CacheHelper.encode(prefix + attributeSampleRate, dreErrorMonitor.attributeSampleRate)
        // A null list is saved as count 0, so a later load returns an empty list rather than null.
        CacheHelper.encode(prefix + sampleWhiteList, dreErrorMonitor.sampleWhiteList?.size ?: 0)
        dreErrorMonitor.sampleWhiteList?.forEachIndexed { index, value ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, value)
        }
        CacheHelper.encode(prefix + recordNativeThreads, dreErrorMonitor.recordNativeThreads)
        CacheHelper.encode(prefix + extraSampleRate, dreErrorMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, dreErrorMonitor.extraMaxSize)
    }
}
