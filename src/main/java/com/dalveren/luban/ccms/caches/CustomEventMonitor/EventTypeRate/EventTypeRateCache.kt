/*
 * Saves and restores one CustomEventMonitor EventTypeRate config as flat CacheHelper entries.
 * CustomEventMonitorCache calls it once per list element, with a prefix built from the index.
 * Scalar fields go under the prefix plus their key name. The whitelist stores its size under its
 * key and each string under the prefix, an underscore, the key, an underscore and the index.
 */
package com.dalveren.luban.ccms.caches.CustomEventMonitor.EventTypeRate

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object EventTypeRateCache {
    val eventType = "EventTypeRate_eventType"
    val sampleRate = "EventTypeRate_sampleRate"
    val sampleWhiteList = "EventTypeRate_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.CustomEventMonitor.EventTypeRate {
        val item = CcmsApmConfig.CustomEventMonitor.EventTypeRate()
        // When nothing is stored, the constructor default passed here is kept. A null decode
        // result becomes 0.
        item.eventType = CacheHelper.decodeInt(prefix + eventType, item.eventType) ?: 0
        item.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, item.sampleRate) ?: 0
        val list = mutableListOf<String>()
        for (i in 0 until (CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0)) {
            list.add(CacheHelper.decodeString("${prefix}_${sampleWhiteList}_$i", "") ?: "")
        }
        item.sampleWhiteList = list
        return item
    }

    fun save(eventTypeRate: CcmsApmConfig.CustomEventMonitor.EventTypeRate, prefix: String = "") {
        CacheHelper.encode(prefix + eventType, eventTypeRate.eventType)
        CacheHelper.encode(prefix + sampleRate, eventTypeRate.sampleRate)
        // The size is written before the elements so that load knows how many indexed keys to
        // read. A null whitelist stores 0.
        CacheHelper.encode(prefix + sampleWhiteList, eventTypeRate.sampleWhiteList?.size ?: 0)
        eventTypeRate.sampleWhiteList?.forEachIndexed{ index, item ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", item)
        }
    }
}
