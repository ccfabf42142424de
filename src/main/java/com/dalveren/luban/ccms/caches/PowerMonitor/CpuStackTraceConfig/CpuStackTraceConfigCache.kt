/*
 * Restores and stores the six boolean stack-trace flags of a CpuStackTraceConfig, one CacheHelper
 * entry each, under the constant keys below plus a caller prefix. CpuMonitorCache calls both
 * methods with its own composed prefix, so these flags nest under the monitor's keys.
 */
package com.dalveren.luban.ccms.caches.PowerMonitor.CpuStackTraceConfig

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object CpuStackTraceConfigCache {

    val needNativeStacktrace = "CpuStackTraceConfig_needNativeStacktrace"
    val faststackJava = "CpuStackTraceConfig_faststackJava"
    /**
     * This key string is matched exactly on load; changing its spelling would orphan values
     * already saved under it.
     */
    val fastsackNative = "CpuStackTraceConfig_fastsackNative"
    val fixStackTraceTimeout = "CpuStackTraceConfig_fixStackTraceTimeout"
    val fallbackNativeStackTrace = "CpuStackTraceConfig_fallbackNativeStackTrace"
    val fallbackNativeStackTraceCrossJni = "CpuStackTraceConfig_fallbackNativeStackTraceCrossJni"

    /**
     * With no prefix the keys are the bare constants, for example
     * "CpuStackTraceConfig_faststackJava".
     */
    fun load(prefix: String = ""): CcmsApmConfig.PowerMonitor.CpuStackTraceConfig {
        val config = CcmsApmConfig.PowerMonitor.CpuStackTraceConfig()

        // A fresh config supplies the fallback for each flag, and a null decode result becomes
        // false rather than that fallback.
        config.needNativeStacktrace = CacheHelper.decodeBoolean(prefix + needNativeStacktrace, config.needNativeStacktrace) ?: false

        config.faststackJava = CacheHelper.decodeBoolean(prefix + faststackJava, config.faststackJava) ?: false

        config.fastsackNative = CacheHelper.decodeBoolean(prefix + fastsackNative, config.fastsackNative) ?: false

        config.fixStackTraceTimeout = CacheHelper.decodeBoolean(prefix + fixStackTraceTimeout, config.fixStackTraceTimeout) ?: false

        config.fallbackNativeStackTrace = CacheHelper.decodeBoolean(prefix + fallbackNativeStackTrace, config.fallbackNativeStackTrace) ?: false

        config.fallbackNativeStackTraceCrossJni = CacheHelper.decodeBoolean(prefix + fallbackNativeStackTraceCrossJni, config.fallbackNativeStackTraceCrossJni) ?: false
        return config
    }

    /**
     * Must use the same prefix and keys as load; otherwise the flags read back as their defaults.
     */
    fun save(cpuStackTraceConfig: CcmsApmConfig.PowerMonitor.CpuStackTraceConfig, prefix: String = "") {
        CacheHelper.encode(prefix + needNativeStacktrace, cpuStackTraceConfig.needNativeStacktrace)

        CacheHelper.encode(prefix + faststackJava, cpuStackTraceConfig.faststackJava)

        CacheHelper.encode(prefix + fastsackNative, cpuStackTraceConfig.fastsackNative)

        CacheHelper.encode(prefix + fixStackTraceTimeout, cpuStackTraceConfig.fixStackTraceTimeout)

        CacheHelper.encode(prefix + fallbackNativeStackTrace, cpuStackTraceConfig.fallbackNativeStackTrace)

        CacheHelper.encode(prefix + fallbackNativeStackTraceCrossJni, cpuStackTraceConfig.fallbackNativeStackTraceCrossJni)
    }
}
