/*
 * Saves a DeviceStatMonitor config as two CacheHelper entries and rebuilds a new instance from
 * them, each key being the caller's prefix joined directly to a fixed name, so save and load must
 * get the same prefix for values to round-trip.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.DeviceStatMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object DeviceStatMonitorCache {
    val sampleIntervalMs = "DeviceStatMonitor_sampleIntervalMs"
    val maxHistoryCount = "DeviceStatMonitor_maxHistoryCount"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.DeviceStatMonitor {
        val deviceStatMonitor = CcmsApmConfig.PowerMonitor.DeviceStatMonitor()
        // The new instance's own value is passed as the fallback, and a null decode result yields
        // 0.
        deviceStatMonitor.sampleIntervalMs =
            CacheHelper.decodeLong(prefix + sampleIntervalMs, deviceStatMonitor.sampleIntervalMs) ?: 0
        deviceStatMonitor.maxHistoryCount =
            CacheHelper.decodeInt(prefix + maxHistoryCount, deviceStatMonitor.maxHistoryCount) ?: 0
        return deviceStatMonitor
    }

    fun save(deviceStatMonitor: CcmsApmConfig.PowerMonitor.DeviceStatMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleIntervalMs, deviceStatMonitor.sampleIntervalMs)
        CacheHelper.encode(prefix + maxHistoryCount, deviceStatMonitor.maxHistoryCount)
    }
}
