/*
 * Persists the page-exit monitor settings of CcmsApmConfig.PageExitMonitor to flat CacheHelper
 * keys and rebuilds them from those keys. save and load must build identical key strings, since a
 * value written under one key is read back only under the same string. Scalars live at prefix +
 * name. The white list is stored as a count at prefix + name, and each item is stored at prefix +
 * "_" + name + "_" + index.
 */
package com.dalveren.luban.ccms.caches.PageExitMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object PageExitMonitorCache {
    val sampleRate = "PageExitMonitor_sampleRate"
    val sampleWhiteList = "PageExitMonitor_sampleWhiteList"
    val extraSampleRate = "PageExitMonitor_extraSampleRate"
    val extraMaxSize = "PageExitMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.PageExitMonitor {
        val pageExitMonitor = CcmsApmConfig.PageExitMonitor()
        // The fallback is the freshly built object's own default, so a missing key keeps that
        // default, and a null result from decodeInt becomes 0.
        pageExitMonitor.sampleRate = CacheHelper.decodeInt(prefix + this.sampleRate, pageExitMonitor.sampleRate) ?: 0

        val decodeSampleWhiteList = mutableListOf<String>()
        // With an empty prefix the count is read from "PageExitMonitor_sampleWhiteList" and item 0
        // from "_PageExitMonitor_sampleWhiteList_0". Only count items are read, so any item keys
        // stored past that count are ignored.
        val decodeSampleWhiteListCount = CacheHelper.decodeInt(prefix + this.sampleWhiteList, 0) ?: 0
        for (i in 0 until decodeSampleWhiteListCount) {
            val key: String = prefix + "_" + this.sampleWhiteList + "_" + i
            // A missing item becomes an empty string rather than being skipped, which keeps the
            // list length equal to the stored count.
            decodeSampleWhiteList.add(CacheHelper.decodeString(key, "") ?: "")
        }
        pageExitMonitor.sampleWhiteList = decodeSampleWhiteList

        pageExitMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + this.extraSampleRate, pageExitMonitor.extraSampleRate) ?: 0
        pageExitMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + this.extraMaxSize, pageExitMonitor.extraMaxSize) ?: 0
        return pageExitMonitor
    }

    fun save(pageExitMonitor: CcmsApmConfig.PageExitMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + this.sampleRate, pageExitMonitor.sampleRate)

        val encodeSampleWhiteList = pageExitMonitor.sampleWhiteList
        // A null list is written as count 0, so load returns an empty list rather than null.
        CacheHelper.encode(prefix + this.sampleWhiteList, encodeSampleWhiteList?.count() ?: 0)
        pageExitMonitor.sampleWhiteList?.forEachIndexed { i, s ->
            val key: String = prefix + "_" + this.sampleWhiteList + "_" + i
            CacheHelper.encode(key, s)
        }

        CacheHelper.encode(prefix + this.extraSampleRate, pageExitMonitor.extraSampleRate)
        CacheHelper.encode(prefix + this.extraMaxSize, pageExitMonitor.extraMaxSize)
    }
}
