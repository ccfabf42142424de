/*
 * Stores and restores the enable flag and power coefficient of one GeneralMetricConfig under
 * prefix-plus-name keys; PowerMetricCache calls it once per metric with a distinct prefix, so
 * these two names serve many separate entries.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.GeneralMetricConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object GeneralMetricConfigCache {
    val enable = "GeneralMetricConfig_enable"
    val powerPer = "GeneralMetricConfig_powerPer"
    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.GeneralMetricConfig {
        val generalMetricConfig = CcmsApmConfig.PowerMonitor.GeneralMetricConfig()
        // A null decode result falls back to false here and to 0.0 below, not to the constructor
        // value.
        generalMetricConfig.enable =
            CacheHelper.decodeBoolean(prefix + enable, generalMetricConfig.enable) ?: false
        generalMetricConfig.powerPer =
            CacheHelper.decodeDouble(prefix + powerPer, generalMetricConfig.powerPer) ?: 0.0
        return generalMetricConfig
    }

    fun save(generalMetricConfig: CcmsApmConfig.PowerMonitor.GeneralMetricConfig, prefix: String = "") {
        CacheHelper.encode(prefix + enable, generalMetricConfig.enable)
        CacheHelper.encode(prefix + powerPer, generalMetricConfig.powerPer)
    }
}
