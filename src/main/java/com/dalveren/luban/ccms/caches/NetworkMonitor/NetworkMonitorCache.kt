/*
 * Stores a CcmsApmConfig.NetworkMonitor in CacheHelper as flat keys and reads it back. Scalar
 * fields use the prefix plus the key constant. The string list and the map are flattened into a
 * count under that same key plus one indexed key per element, so save writes the count and the
 * items together, and load reads the count first to know how many items to fetch.
 */
package com.dalveren.luban.ccms.caches.NetworkMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object NetworkMonitorCache {
    val sampleRate = "NetworkMonitor_sampleRate"
    val crucialSampleRate = "NetworkMonitor_crucialSampleRate"
    val sampleWhiteList = "NetworkMonitor_sampleWhiteList"
    val urlWhiteList = "NetworkMonitor_urlWhiteList"
    val extraSampleRate = "NetworkMonitor_extraSampleRate"
    val extraMaxSize = "NetworkMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.NetworkMonitor {
        val networkMonitor =  CcmsApmConfig.NetworkMonitor()
        val cacheHelper = CacheHelper
        networkMonitor.sampleRate = cacheHelper.decodeInt(prefix + sampleRate, networkMonitor.sampleRate) ?: 0
        networkMonitor.crucialSampleRate = cacheHelper.decodeInt(prefix + crucialSampleRate, networkMonitor.crucialSampleRate) ?: 0

        // Items are read for indices 0 until the stored count; with prefix "A" and a count of 2
        // the keys are "A_NetworkMonitor_sampleWhiteList_0" and
        // "A_NetworkMonitor_sampleWhiteList_1". A missing item becomes an empty string instead of
        // being skipped, so the list has one entry per counted index.
        val sampleWhiteListResult = mutableListOf<String>()
        val sampleWhiteListSize = cacheHelper.decodeInt(prefix + this.sampleWhiteList, 0) ?: 0
        repeat(sampleWhiteListSize) { index ->
            val sampleWhiteListContentI = cacheHelper.decodeString(prefix + "_${this.sampleWhiteList}_$index", "") ?: ""
            sampleWhiteListResult.add(sampleWhiteListContentI)
        }
        networkMonitor.sampleWhiteList = sampleWhiteListResult

        // Map entries are added onto whatever urlWhiteList the new object starts with; if two
        // indices hold the same key, the one read later wins.
        val urlWhiteListSize = cacheHelper.decodeInt(prefix + this.urlWhiteList, 0) ?: 0
        repeat(urlWhiteListSize) { index ->
            val urlWhiteListKeyI = cacheHelper.decodeString(prefix + "_${this.urlWhiteList}_key$index", "") ?: ""
            val urlWhiteListValueI = cacheHelper.decodeInt(prefix + "_${this.urlWhiteList}_value$index", 0) ?: 0
            networkMonitor.urlWhiteList += urlWhiteListKeyI to urlWhiteListValueI
        }

        networkMonitor.extraSampleRate = cacheHelper.decodeInt(prefix + extraSampleRate, networkMonitor.extraSampleRate) ?: 0
        networkMonitor.extraMaxSize = cacheHelper.decodeInt(prefix + extraMaxSize, networkMonitor.extraMaxSize) ?: 0
        return networkMonitor
    }

    fun save(networkMonitor: CcmsApmConfig.NetworkMonitor, prefix: String = "") {
        val cacheHelper = CacheHelper
        cacheHelper.encode(prefix + this.sampleRate, networkMonitor.sampleRate)
        cacheHelper.encode(prefix + this.crucialSampleRate, networkMonitor.crucialSampleRate)

        // A null list is saved as a count of 0, so load returns an empty list instead of null.
        cacheHelper.encode(prefix + this.sampleWhiteList, networkMonitor.sampleWhiteList?.size ?: 0)
        networkMonitor.sampleWhiteList?.forEachIndexed { index, url ->
            cacheHelper.encode(prefix + "_${this.sampleWhiteList}_$index", url)
        }

        cacheHelper.encode(prefix + this.urlWhiteList, networkMonitor.urlWhiteList?.size ?: 0)
        // Each key and its value share an index taken from the map's iteration order, which is how
        // load pairs them again.
        networkMonitor.urlWhiteList?.entries?.forEachIndexed { index, entry ->
            cacheHelper.encode(prefix + "_${this.urlWhiteList}_key${index}", entry.key)
            cacheHelper.encode(prefix + "_${this.urlWhiteList}_value${index}", entry.value)
        }

        cacheHelper.encode(prefix + this.extraSampleRate, networkMonitor.extraSampleRate)
        cacheHelper.encode(prefix + this.extraMaxSize, networkMonitor.extraMaxSize)
    }
}
