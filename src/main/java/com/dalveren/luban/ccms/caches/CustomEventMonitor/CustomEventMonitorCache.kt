/*
 * Stores a list of EventTypeRate configs by writing the list's length and then giving each element
 * to EventTypeRateCache under a prefix built from its index. Load reads the length and rebuilds
 * the elements in the same index order.
 */
package com.dalveren.luban.ccms.caches.CustomEventMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.CustomEventMonitor.EventTypeRate.EventTypeRateCache

object CustomEventMonitorCache {
    val sampleRates = "CustomEventMonitor_sampleRates"

    fun load(prefix: String = ""): CcmsApmConfig.CustomEventMonitor {
        val item = CcmsApmConfig.CustomEventMonitor()
        val list = mutableListOf<CcmsApmConfig.CustomEventMonitor.EventTypeRate>()
        for (i in 0 until (CacheHelper.decodeInt(prefix + sampleRates, 0) ?: 0)) {
            list.add(
                EventTypeRateCache.load("${prefix}_${sampleRates}_$i")
            )
        }
        item.sampleRates = list
        return item
    }

    fun save(customEventMonitor: CcmsApmConfig.CustomEventMonitor, prefix: String = "") {
        // A null list is saved as count 0 and reloads as an empty list.
        CacheHelper.encode(prefix + sampleRates, customEventMonitor.sampleRates?.size ?: 0)
        customEventMonitor.sampleRates?.forEachIndexed{ index, item ->
            EventTypeRateCache.save(item, "${prefix}_${sampleRates}_$index")
        }
    }
}
