/*
 * Converts one SysServiceConfig to flat CacheHelper entries and back, storing each field under the
 * caller's prefix followed by that field's key. load finds values only under the prefix that save
 * used. SysServiceMonitorCache calls both methods once per monitored service, each with its own
 * prefix, so the five configs don't overwrite each other.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.SysServiceConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object SysServiceConfigCache {
    /**
     * These key names are part of the stored format. If one is renamed, a value saved under the
     * old name is no longer read and load returns the fallback instead.
     */
    val enableIssue = "SysServiceConfig_enableIssue"
    val slidingWindowMs = "SysServiceConfig_slidingWindowMs"
    val thresholdMs = "SysServiceConfig_thresholdMs"
    val thresholdCount = "SysServiceConfig_thresholdCount"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.SysServiceConfig {
        val sysServiceConfig = CcmsApmConfig.PowerMonitor.SysServiceConfig()
        CacheHelper.apply {
            // When a key is absent, each field keeps the value of the newly built object. If the
            // decoder returns null, the field gets false or zero instead.
            sysServiceConfig.enableIssue = decodeBoolean("$prefix$enableIssue", sysServiceConfig.enableIssue) ?: false
            sysServiceConfig.slidingWindowMs = decodeLong("$prefix$slidingWindowMs", sysServiceConfig.slidingWindowMs) ?: 0L
            sysServiceConfig.thresholdMs = decodeLong("$prefix$thresholdMs", sysServiceConfig.thresholdMs) ?: 0L
            sysServiceConfig.thresholdCount = decodeInt("$prefix$thresholdCount", sysServiceConfig.thresholdCount) ?: 0
        }
        return sysServiceConfig
    }

    fun save(sysServiceConfig: CcmsApmConfig.PowerMonitor.SysServiceConfig, prefix: String = "") {
        CacheHelper.apply {
            encode("$prefix$enableIssue", sysServiceConfig.enableIssue)
            encode("$prefix$slidingWindowMs", sysServiceConfig.slidingWindowMs)
            encode("$prefix$thresholdMs", sysServiceConfig.thresholdMs)
            encode("$prefix$thresholdCount", sysServiceConfig.thresholdCount)
        }
    }
}
