/*
 * Persists one CustomDashboardMonitor EventTypeRate config as flat CacheHelper entries and
 * rebuilds it from them. Scalar fields are stored under the prefix plus their key name. The
 * whitelist is stored as a size under its own key plus one string per index, so load reads the
 * size first to know how many indexed keys to fetch.
 */
package com.dalveren.luban.ccms.caches.CustomDashboardMonitor.EventTypeRate

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object EventTypeRateCache {
    val eventType = "EventTypeRate_eventType"
    val sampleRate = "EventTypeRate_sampleRate"
    val sampleWhiteList = "EventTypeRate_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.CustomDashboardMonitor.EventTypeRate {
        val item = CcmsApmConfig.CustomDashboardMonitor.EventTypeRate()
        // The field's current value is passed as the default, so the constructor value is used
        // when nothing is stored, and a null result becomes 0.
        item.eventType = CacheHelper.decodeInt(prefix + eventType, item.eventType) ?: 0
        item.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, item.sampleRate) ?: 0
        val list = mutableListOf<String>()
        // A null count becomes 0, which gives an empty list rather than null.
        for (i in 0 until (CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0)) {
            list.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
        }
        item.sampleWhiteList = list
        return item
    }

    fun save(eventTypeRate: CcmsApmConfig.CustomDashboardMonitor.EventTypeRate, prefix: String = "") {
        CacheHelper.encode(prefix + eventType, eventTypeRate.eventType)
        CacheHelper.encode(prefix + sampleRate, eventTypeRate.sampleRate)
        CacheHelper.encode(prefix + sampleWhiteList, eventTypeRate.sampleWhiteList?.size ?: 0)
        // With prefix "" and index 2, the key is "_EventTypeRate_sampleWhiteList_2". Entries
        // beyond a shorter new list stay stored, but load never reads them.
        eventTypeRate.sampleWhiteList?.forEachIndexed{ index, item ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", item)
        }
    }
}
