/*
 * Stores a SysServiceMonitor config through CacheHelper. Its five scalar fields are written under
 * the prefix plus their key. Its five per-service SysServiceConfig children go to
 * SysServiceConfigCache with a prefix built from this object's key names. load rebuilds the object
 * with the same key layout, so save and load must change together, or saved values are quietly
 * replaced by defaults.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.SysServiceMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PowerMonitor.SysServiceConfig.SysServiceConfigCache

object SysServiceMonitorCache {
    val sampleRate = "SysServiceMonitor_sampleRate"
    val enableDeviceStatMonitor = "SysServiceMonitor_enableDeviceStatMonitor"
    val maxDurationForHistory = "SysServiceMonitor_maxDurationForHistory"
    val sampleIntervalMs = "SysServiceMonitor_sampleIntervalMs"
    val coolDownMs = "SysServiceMonitor_coolDownMs"

    /**
     * Each child's key name also serves as part of that child's prefix in SysServiceConfigCache.
     */
    val wakeLock = "SysServiceMonitor_wakeLock"
    val location = "SysServiceMonitor_location"
    val alarm = "SysServiceMonitor_alarm"
    val wifi = "SysServiceMonitor_wifi"
    val bluetooth = "SysServiceMonitor_bluetooth"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.SysServiceMonitor {
        val sysServiceMonitor = CcmsApmConfig.PowerMonitor.SysServiceMonitor()
        CacheHelper.apply {
            sysServiceMonitor.sampleRate = decodeInt("$prefix$sampleRate", sysServiceMonitor.sampleRate) ?: 0
            sysServiceMonitor.enableDeviceStatMonitor = decodeBoolean("$prefix$enableDeviceStatMonitor", sysServiceMonitor.enableDeviceStatMonitor) ?: false
            sysServiceMonitor.maxDurationForHistory = decodeLong("$prefix$maxDurationForHistory", sysServiceMonitor.maxDurationForHistory) ?: 0L
            sysServiceMonitor.sampleIntervalMs = decodeLong("$prefix$sampleIntervalMs", sysServiceMonitor.sampleIntervalMs) ?: 0L
            sysServiceMonitor.coolDownMs = decodeLong("$prefix$coolDownMs", sysServiceMonitor.coolDownMs) ?: 0L
        }

        // Nested configs are stored under "<prefix>_<key>"
        sysServiceMonitor.apply {
            // Inside apply, a bare wakeLock would mean the receiver's property, so the key strings
            // are qualified with the object name. With prefix "", the wakeLock child's enableIssue
            // ends up under "_SysServiceMonitor_wakeLockSysServiceConfig_enableIssue". An
            // underscore joins the prefix to the service key, but nothing separates the service
            // key from the field key.
            wakeLock = SysServiceConfigCache.load("${prefix}_${SysServiceMonitorCache.wakeLock}")
            location = SysServiceConfigCache.load("${prefix}_${SysServiceMonitorCache.location}")
            alarm = SysServiceConfigCache.load("${prefix}_${SysServiceMonitorCache.alarm}")
            wifi = SysServiceConfigCache.load("${prefix}_${SysServiceMonitorCache.wifi}")
            bluetooth = SysServiceConfigCache.load("${prefix}_${SysServiceMonitorCache.bluetooth}")
        }
        return sysServiceMonitor
    }

    fun save(sysServiceMonitor: CcmsApmConfig.PowerMonitor.SysServiceMonitor, prefix: String = "") {
        CacheHelper.apply {
            encode("$prefix$sampleRate", sysServiceMonitor.sampleRate)
            encode("$prefix$enableDeviceStatMonitor", sysServiceMonitor.enableDeviceStatMonitor)
            encode("$prefix$maxDurationForHistory", sysServiceMonitor.maxDurationForHistory)
            encode("$prefix$sampleIntervalMs", sysServiceMonitor.sampleIntervalMs)
            encode("$prefix$coolDownMs", sysServiceMonitor.coolDownMs)
        }
        // In this run block, SysServiceConfigCache has no wakeLock, location, alarm, wifi or
        // bluetooth members. The bare names therefore resolve to this object's key strings and
        // produce the same prefixes that load builds.
        SysServiceConfigCache.run {
            save(sysServiceMonitor.wakeLock, "${prefix}_${wakeLock}")
            save(sysServiceMonitor.location, "${prefix}_${location}")
            save(sysServiceMonitor.alarm, "${prefix}_${alarm}")
            save(sysServiceMonitor.wifi, "${prefix}_${wifi}")
            save(sysServiceMonitor.bluetooth, "${prefix}_${bluetooth}")
        }
    }
}
