/*
 * Persists a LocationMetricConfig, with its enable flag and separate GPS and network power
 * coefficients, as three CacheHelper entries keyed by prefix plus a fixed name. load always
 * returns a fresh instance and seeds each decode with that instance's own value, while save writes
 * the same three keys, so both need the same prefix.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.LocationMetricConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object LocationMetricConfigCache {
    val enable = "LocationMetricConfig_enable"
    val gpsPowerPer = "LocationMetricConfig_gpsPowerPer"
    val networkPowerPer = "LocationMetricConfig_networkPowerPer"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.LocationMetricConfig {
        val locationMetricConfig = CcmsApmConfig.PowerMonitor.LocationMetricConfig()
        // Null decode results fall back to false or 0.0 rather than to the constructor values.
        locationMetricConfig.enable =
            CacheHelper.decodeBoolean(prefix + enable, locationMetricConfig.enable) ?: false
        locationMetricConfig.gpsPowerPer =
            CacheHelper.decodeDouble(prefix + gpsPowerPer, locationMetricConfig.gpsPowerPer) ?: 0.0
        locationMetricConfig.networkPowerPer =
            CacheHelper.decodeDouble(prefix + networkPowerPer, locationMetricConfig.networkPowerPer)
                ?: 0.0
        return locationMetricConfig
    }

    fun save(locationMetricConfig: CcmsApmConfig.PowerMonitor.LocationMetricConfig, prefix: String = "") {
        CacheHelper.encode(prefix + enable, locationMetricConfig.enable)
        CacheHelper.encode(prefix + gpsPowerPer, locationMetricConfig.gpsPowerPer)
        CacheHelper.encode(prefix + networkPowerPer, locationMetricConfig.networkPowerPer)
    }
}
