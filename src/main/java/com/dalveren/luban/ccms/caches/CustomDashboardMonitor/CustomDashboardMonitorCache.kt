/*
 * Stores a list of event-type rates by saving its length under the prefix plus the field name.
 * Each element goes to EventTypeRateCache under a nested, index-specific prefix, and load rebuilds
 * the elements in index order from those same prefixes.
 */
package com.dalveren.luban.ccms.caches.CustomDashboardMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.CustomDashboardMonitor.EventTypeRate.EventTypeRateCache

object CustomDashboardMonitorCache {
  val sampleRates = "CustomDashboardMonitor_sampleRates"

  fun load(prefix: String = ""): CcmsApmConfig.CustomDashboardMonitor {
    val model = CcmsApmConfig.CustomDashboardMonitor()
    model.sampleRates = mutableListOf<CcmsApmConfig.CustomDashboardMonitor.EventTypeRate>().apply {
      val len = CacheHelper.decodeInt(prefix + sampleRates, 0) ?: 0
      for (index in 0 until len) {
        // With an empty prefix, element 0 is loaded under the prefix
        // "_CustomDashboardMonitor_sampleRates_0". The same prefix must be used in save.
        add(EventTypeRateCache.load(prefix + "_" + sampleRates + "_" + index))
      }
    }
    return model
  }

  fun save(customDashboardMonitor: CcmsApmConfig.CustomDashboardMonitor, prefix: String = "") {
    CacheHelper.encode(prefix + sampleRates, customDashboardMonitor.sampleRates?.size ?: 0)
    customDashboardMonitor.sampleRates?.forEachIndexed { index, eventTypeRate ->
      EventTypeRateCache.save(eventTypeRate, prefix + "_" + sampleRates + "_" + index)
    }
  }
}
