/*
 * Persists the RNLagMonitor sampling config in CacheHelper's key-value store and rebuilds it from
 * there. save writes each scalar under its key with the caller's prefix prepended. Each string
 * list is written as a count plus one entry per index. load starts from a default-constructed
 * RNLagMonitor and reads every key back, so load must be given the same prefix that save used.
 */
package com.dalveren.luban.ccms.caches.RNLagMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

internal object RNLagMonitorCache {

    /**
     * Each key string is the stored name of its field, so renaming one leaves previously saved
     * values unreachable and load falls back to defaults.
     */
    val sampleRate = "RNLagMonitor_sampleRate"

    val noDetectScrollingPageList = "RNLagMonitor_noDetectScrollingPageList"

    val sampleWhiteList = "RNLagMonitor_sampleWhiteList"

    val extraSampleRate = "RNLagMonitor_extraSampleRate"

    val extraMaxSize = "RNLagMonitor_extraMaxSize"

    // Lists are stored as their size under the plain key and one entry per index under prefix_key_index.
    fun load(prefix: String = ""): CcmsApmConfig.RNLagMonitor {
        val monitor = CcmsApmConfig.RNLagMonitor()
        var precomputedValue: Int?
        precomputedValue = CacheHelper.decodeInt(prefix + sampleRate, monitor.sampleRate)
        monitor.sampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + noDetectScrollingPageList, 0)
        monitor.noDetectScrollingPageList = mutableListOf<String>().apply {
            // Example: prefix "p" with a stored count of 2 reads
            // p_RNLagMonitor_noDetectScrollingPageList_0 and _1. A missing entry becomes "", so
            // the list length always equals the stored count.
            for (i in 0 until (precomputedValue ?: 0)) {
                add(CacheHelper.decodeString(prefix + "_" + noDetectScrollingPageList + "_" +i, "") ?: "")
            }
        }
        precomputedValue = CacheHelper.decodeInt(prefix + sampleWhiteList, 0)
        monitor.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until (precomputedValue ?: 0)) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" +i, "") ?: "")
            }
        }
        precomputedValue = CacheHelper.decodeInt(prefix + extraSampleRate, monitor.extraSampleRate)
        monitor.extraSampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + extraMaxSize, monitor.extraMaxSize)
        monitor.extraMaxSize = precomputedValue ?: 0
        return monitor
    }

    fun save(rNLagMonitor: CcmsApmConfig.RNLagMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, rNLagMonitor.sampleRate)
        // A null list is saved as count 0 with no entries, so it loads back empty rather than
        // null. Entries past a shorter new count stay stored but are never read.
        CacheHelper.encode(prefix + noDetectScrollingPageList, rNLagMonitor.noDetectScrollingPageList?.size ?: 0)
        rNLagMonitor.noDetectScrollingPageList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + noDetectScrollingPageList + "_" + i, s)
        }
        CacheHelper.encode(prefix + sampleWhiteList, rNLagMonitor.sampleWhiteList?.size ?: 0)
        rNLagMonitor.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + i, s)
        }
        CacheHelper.encode(prefix + extraSampleRate, rNLagMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, rNLagMonitor.extraMaxSize)
    }
}
