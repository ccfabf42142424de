/*
 * Saves the power monitoring config as flat CacheHelper entries and rebuilds it. Scalar fields use
 * prefix+constant keys. The two lists store their size under that key and each element under
 * prefix_constant_index. The four nested monitor configs go to their own cache objects with
 * prefix_constant as their prefix, so their keys nest under this one. load finds values only by
 * exact key, so load and save must keep the same key scheme.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PowerMonitor.CpuMonitor.CpuMonitorCache
import com.dalveren.luban.ccms.caches.PowerMonitor.DeviceStatMonitor.DeviceStatMonitorCache
import com.dalveren.luban.ccms.caches.PowerMonitor.PowerMetric.PowerMetricCache
import com.dalveren.luban.ccms.caches.PowerMonitor.SysServiceMonitor.SysServiceMonitorCache

object PowerMonitorCache {
    /**
     * These are key suffixes. A renamed constant orphans any value saved under the old name.
     */
    val sampleWhiteList = "PowerMonitor_sampleWhiteList"

    val sampleRate = "PowerMonitor_sampleRate"

    val initMonitorDelay = "PowerMonitor_initMonitorDelay"

    val enableDeviceLevel = "PowerMonitor_enableDeviceLevel"

    val enable32Bit = "PowerMonitor_enable32Bit"

    val deviceStatMonitor = "PowerMonitor_deviceStatMonitor"

    val metric = "PowerMonitor_metric"

    val cpuMonitor = "PowerMonitor_cpuMonitor"

    val sysServiceMonitor = "PowerMonitor_sysServiceMonitor"

    val extraSampleRate = "PowerMonitor_extraSampleRate"

    val extraMaxSize = "PowerMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor {
        val obj = CcmsApmConfig.PowerMonitor()
        val sampleWhiteListValues = mutableListOf<String>()
        // The list size is read first. If the key is missing, the default 0 makes the loop run
        // zero times and the list loads empty. With prefix "" and size 2, items come from
        // "_PowerMonitor_sampleWhiteList_0" and "_PowerMonitor_sampleWhiteList_1".
        for (i in 0 until (CacheHelper.decodeInt("${prefix}${sampleWhiteList}", 0) ?: 0)) {
            sampleWhiteListValues.add(CacheHelper.decodeString(
                "${prefix}_${sampleWhiteList}_${i}", ""
            ) ?: "")
        }
        obj.sampleWhiteList = sampleWhiteListValues
        // Scalars use the new object's value as the decode default, so keys that were never saved
        // keep constructor defaults.
        obj.sampleRate = CacheHelper.decodeInt(
            "${prefix}${sampleRate}", obj.sampleRate
        ) ?: 0
        // initMonitorDelay is read with decodeLong, and its fallback is 0L.
        obj.initMonitorDelay = CacheHelper.decodeLong(
            "${prefix}${initMonitorDelay}", obj.initMonitorDelay
        ) ?: 0L
        val enableDeviceLevelValues = mutableListOf<Int>()
        // Uses the same count-then-elements layout as the white list. A missing element falls back
        // to 0.
        for (i in 0 until (CacheHelper.decodeInt("${prefix}${enableDeviceLevel}", 0) ?: 0)) {
            enableDeviceLevelValues.add(CacheHelper.decodeInt(
                "${prefix}_${enableDeviceLevel}_${i}", 0
            ) ?: 0)
        }
        obj.enableDeviceLevel = enableDeviceLevelValues
        obj.enable32Bit = CacheHelper.decodeBoolean(
            "${prefix}${enable32Bit}", obj.enable32Bit
        ) ?: false
        // Nested configs are always replaced by whatever the sub-cache loads, so the sub-cache
        // decides the defaults for keys never saved.
        obj.deviceStatMonitor = DeviceStatMonitorCache.load(
             "${prefix}_${deviceStatMonitor}"
        )
        obj.metric = PowerMetricCache.load(
             "${prefix}_${metric}"
        )
        obj.cpuMonitor = CpuMonitorCache.load(
             "${prefix}_${cpuMonitor}"
        )
        obj.sysServiceMonitor = SysServiceMonitorCache.load(
             "${prefix}_${sysServiceMonitor}"
        )
        obj.extraSampleRate = CacheHelper.decodeInt(
            "${prefix}${extraSampleRate}", obj.extraSampleRate
        ) ?: 0
        obj.extraMaxSize = CacheHelper.decodeInt(
            "${prefix}${extraMaxSize}", obj.extraMaxSize
        ) ?: 0
        return obj
    }

    fun save(powerMonitor: CcmsApmConfig.PowerMonitor, prefix: String = "") {
        // A null list is written as size 0 and reloads as an empty list. Elements past the new
        // size from an earlier save remain stored but are never read.
        CacheHelper.encode(
            "${prefix}${sampleWhiteList}", powerMonitor.sampleWhiteList?.size ?: 0
        )
        powerMonitor.sampleWhiteList?.forEachIndexed { index, it ->
            CacheHelper.encode(
                "${prefix}_${sampleWhiteList}_${index}", it
            )
        }
        CacheHelper.encode(
            "${prefix}${sampleRate}", powerMonitor.sampleRate
        )
        CacheHelper.encode(
            "${prefix}${initMonitorDelay}", powerMonitor.initMonitorDelay
        )
        CacheHelper.encode(
            "${prefix}${enableDeviceLevel}", powerMonitor.enableDeviceLevel?.size ?: 0
        )
        powerMonitor.enableDeviceLevel?.forEachIndexed { index, it ->
            CacheHelper.encode(
                "${prefix}_${enableDeviceLevel}_${index}", it
            )
        }
        CacheHelper.encode(
            "${prefix}${enable32Bit}", powerMonitor.enable32Bit
        )
        // These nested prefixes must match the ones in load exactly. Otherwise the sub-configs
        // reload with defaults instead of the saved values.
        DeviceStatMonitorCache.save(powerMonitor.deviceStatMonitor,
             "${prefix}_${deviceStatMonitor}"
        )
        PowerMetricCache.save(powerMonitor.metric,
             "${prefix}_${metric}"
        )
        CpuMonitorCache.save(powerMonitor.cpuMonitor,
             "${prefix}_${cpuMonitor}"
        )
        SysServiceMonitorCache.save(powerMonitor.sysServiceMonitor,
             "${prefix}_${sysServiceMonitor}"
        )
        CacheHelper.encode(
            "${prefix}${extraSampleRate}", powerMonitor.extraSampleRate
        )
        CacheHelper.encode(
            "${prefix}${extraMaxSize}", powerMonitor.extraMaxSize
        )
    }
}
