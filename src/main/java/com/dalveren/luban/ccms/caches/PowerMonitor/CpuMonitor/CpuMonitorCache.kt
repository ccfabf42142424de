/*
 * Restores and stores a CpuMonitor power-monitor config as one CacheHelper entry per field. Each
 * entry is keyed by one of the constant strings below, with an optional caller prefix in front.
 * load starts from a freshly constructed config so that its defaults act as fallbacks, decodes
 * each field, then hands the nested stack-trace settings to CpuStackTraceConfigCache. save writes
 * the same keys in the same shape. Both methods must build identical keys, including the nested
 * prefix, or a saved value is never read back.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.CpuMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.PowerMonitor.CpuStackTraceConfig.CpuStackTraceConfigCache

object CpuMonitorCache {

    /**
     * Each key string is the exact lookup name passed to CacheHelper, so editing one leaves values
     * already written under the old name unreachable by load.
     */
    val sampleRate = "CpuMonitor_sampleRate"
    val enableDeviceStatMonitor = "CpuMonitor_enableDeviceStatMonitor"
    val maxDurationForHistory = "CpuMonitor_maxDurationForHistory"
    val sampleIntervalMs = "CpuMonitor_sampleIntervalMs"
    val processThresholdPercent = "CpuMonitor_processThresholdPercent"
    val threadStackTraceThresholdPercent = "CpuMonitor_threadStackTraceThresholdPercent"
    val threadStatThresholdPercent = "CpuMonitor_threadStatThresholdPercent"
    val maxThreadsToStackTrace = "CpuMonitor_maxThreadsToStackTrace"
    val maxThreadsToCaptureStat = "CpuMonitor_maxThreadsToCaptureStat"
    val processAvgThresholdPercent = "CpuMonitor_processAvgThresholdPercent"
    val slidingWindowMs = "CpuMonitor_slidingWindowMs"
    val coolDown = "CpuMonitor_coolDown"
    val dumpAllThreadTrace = "CpuMonitor_dumpAllThreadTrace"
    val stackTraceConfig = "CpuMonitor_stackTraceConfig"

    /**
     * Reads every field with prefix put before its key, which lets several CpuMonitor configs sit
     * side by side; for example, prefix "A" reads "ACpuMonitor_sampleRate".
     */
    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.CpuMonitor {
        val config = CcmsApmConfig.PowerMonitor.CpuMonitor()

        // The current field value is the decode fallback. If decodeInt still yields null, 0 is
        // used instead of that default, and the same pattern holds for every field below.
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0

        config.enableDeviceStatMonitor = CacheHelper.decodeBoolean(prefix + enableDeviceStatMonitor, config.enableDeviceStatMonitor) ?: false

        config.maxDurationForHistory = CacheHelper.decodeLong(prefix + maxDurationForHistory, config.maxDurationForHistory) ?: 0

        config.sampleIntervalMs = CacheHelper.decodeLong(prefix + sampleIntervalMs, config.sampleIntervalMs) ?: 0

        config.processThresholdPercent = CacheHelper.decodeDouble(prefix + processThresholdPercent, config.processThresholdPercent) ?: 0.0

        config.threadStackTraceThresholdPercent = CacheHelper.decodeDouble(prefix + threadStackTraceThresholdPercent, config.threadStackTraceThresholdPercent) ?: 0.0

        config.threadStatThresholdPercent = CacheHelper.decodeDouble(prefix + threadStatThresholdPercent, config.threadStatThresholdPercent) ?: 0.0

        config.maxThreadsToStackTrace = CacheHelper.decodeInt(prefix + maxThreadsToStackTrace, config.maxThreadsToStackTrace) ?: 0

        config.maxThreadsToCaptureStat = CacheHelper.decodeInt(prefix + maxThreadsToCaptureStat, config.maxThreadsToCaptureStat) ?: 0

        config.processAvgThresholdPercent = CacheHelper.decodeDouble(prefix + processAvgThresholdPercent, config.processAvgThresholdPercent) ?: 0.0

        config.slidingWindowMs = CacheHelper.decodeLong(prefix + slidingWindowMs, config.slidingWindowMs) ?: 0

        config.coolDown = CacheHelper.decodeLong(prefix + coolDown, config.coolDown) ?: 0

        config.dumpAllThreadTrace = CacheHelper.decodeBoolean(prefix + dumpAllThreadTrace, config.dumpAllThreadTrace) ?: false

        // The nested prefix is prefix + "_" + the key name. With prefix "", the nested
        // needNativeStacktrace key becomes
        // "_CpuMonitor_stackTraceConfigCpuStackTraceConfig_needNativeStacktrace".
        config.stackTraceConfig = CpuStackTraceConfigCache.load(prefix + "_" + stackTraceConfig)
        return config
    }

    /**
     * Writes each field under the key that load reads. When adding a field, update this list and
     * load's together, since a field saved but not loaded (or loaded but not saved) silently keeps
     * its default.
     */
    fun save(cpuMonitor: CcmsApmConfig.PowerMonitor.CpuMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, cpuMonitor.sampleRate)

        CacheHelper.encode(prefix + enableDeviceStatMonitor, cpuMonitor.enableDeviceStatMonitor)

        CacheHelper.encode(prefix + maxDurationForHistory, cpuMonitor.maxDurationForHistory)

        CacheHelper.encode(prefix + sampleIntervalMs, cpuMonitor.sampleIntervalMs)

        CacheHelper.encode(prefix + processThresholdPercent, cpuMonitor.processThresholdPercent)

        CacheHelper.encode(prefix + threadStackTraceThresholdPercent, cpuMonitor.threadStackTraceThresholdPercent)

        CacheHelper.encode(prefix + threadStatThresholdPercent, cpuMonitor.threadStatThresholdPercent)

        CacheHelper.encode(prefix + maxThreadsToStackTrace, cpuMonitor.maxThreadsToStackTrace)

        CacheHelper.encode(prefix + maxThreadsToCaptureStat, cpuMonitor.maxThreadsToCaptureStat)

        CacheHelper.encode(prefix + processAvgThresholdPercent, cpuMonitor.processAvgThresholdPercent)

        CacheHelper.encode(prefix + slidingWindowMs, cpuMonitor.slidingWindowMs)

        CacheHelper.encode(prefix + coolDown, cpuMonitor.coolDown)

        CacheHelper.encode(prefix + dumpAllThreadTrace, cpuMonitor.dumpAllThreadTrace)

        // Builds the same nested prefix as load, so the stack-trace settings round-trip.
        CpuStackTraceConfigCache.save(cpuMonitor.stackTraceConfig, prefix + "_" + stackTraceConfig)
    }
}
