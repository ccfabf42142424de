/*
 * Writes one DenominatorReportMonitor config to CacheHelper as flat entries and reads it back into
 * a fresh instance. Each field's key name is appended to the caller's prefix. The whitelist keeps
 * a size entry plus indexed string entries, and load relies on that size. Both methods use the
 * same key constants, so values saved under a key are no longer found after that key constant is
 * renamed.
 */
package com.dalveren.luban.ccms.caches.DenominatorReportMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object DenominatorReportMonitorCache {
    val sampleRate = "DenominatorReportMonitor_sampleRate"
    val sampleWhiteList = "DenominatorReportMonitor_sampleWhiteList"
    val extraSampleRate = "DenominatorReportMonitor_extraSampleRate"
    val extraMaxSize = "DenominatorReportMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.DenominatorReportMonitor {
        val item = CcmsApmConfig.DenominatorReportMonitor()
        item.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, item.sampleRate) ?: 0
        val list = mutableListOf<String>()
        for (i in 0 until (CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0)) {
            // With prefix "" and i = 1, the key is "_DenominatorReportMonitor_sampleWhiteList_1".
            // A null result becomes an empty string.
            list.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
        }
        item.sampleWhiteList = list
        // These extra fields use their own keys, independent of the whitelist entries. A missing
        // value keeps the constructor default, and a null result becomes 0.
        item.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, item.extraSampleRate) ?: 0
        item.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, item.extraMaxSize) ?: 0
        return item
    }

    fun save(denominatorReportMonitor: CcmsApmConfig.DenominatorReportMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, denominatorReportMonitor.sampleRate)
        // A null whitelist is saved as size 0 and therefore reloads as an empty list, not null.
        CacheHelper.encode(prefix + sampleWhiteList, denominatorReportMonitor.sampleWhiteList?.size ?: 0)
        denominatorReportMonitor.sampleWhiteList?.forEachIndexed{ index, item ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", item)
        }
        CacheHelper.encode(prefix + extraSampleRate, denominatorReportMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, denominatorReportMonitor.extraMaxSize)
    }
}
