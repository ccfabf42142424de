/*
 * Keeps a NetworkMetricConfig in CacheHelper as three entries, an enable flag plus WiFi and mobile
 * power coefficients, each under the caller's prefix followed by a fixed name. load builds a new
 * instance and overwrites each field with its decoded value, while save writes the same three
 * keys, so adding a field means adding its key to both methods.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.NetworkMetricConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object NetworkMetricConfigCache {
    val enable = "NetworkMetricConfig_enable"
    // 无线网络（WiFi）功耗系数
    val wifiPowerPer = "NetworkMetricConfig_wifiPowerPer"

    // 蜂窝网络（移动数据）功耗系数
    val mobilePowerPer = "NetworkMetricConfig_mobilePowerPer"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.NetworkMetricConfig {
        val networkMetricConfig = CcmsApmConfig.PowerMonitor.NetworkMetricConfig()
        networkMetricConfig.enable =
            CacheHelper.decodeBoolean(prefix + enable, networkMetricConfig.enable) ?: false
        networkMetricConfig.wifiPowerPer =
            CacheHelper.decodeDouble(prefix + wifiPowerPer, networkMetricConfig.wifiPowerPer) ?: 0.0
        // If decoding yields null, the coefficient becomes 0.0.
        networkMetricConfig.mobilePowerPer =
            CacheHelper.decodeDouble(prefix + mobilePowerPer, networkMetricConfig.mobilePowerPer)
                ?: 0.0
        return networkMetricConfig
    }

    fun save(networkMetricConfig: CcmsApmConfig.PowerMonitor.NetworkMetricConfig, prefix: String = "") {
        CacheHelper.encode(prefix + enable, networkMetricConfig.enable)
        CacheHelper.encode(prefix + wifiPowerPer, networkMetricConfig.wifiPowerPer)
        CacheHelper.encode(prefix + mobilePowerPer, networkMetricConfig.mobilePowerPer)
    }
}
