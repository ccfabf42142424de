/*
 * Stores the Leak sampling limits through CacheHelper under keys made of the prefix plus fixed
 * names. load and save use the same keys, so matching prefixes round-trip the values.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor.Leak

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object LeakCache {
    val sampleRate = "Leak_sampleRate"
    val maxDetectedCount = "Leak_maxDetectedCount"
    val sampleInterval = "Leak_sampleInterval"

    fun load(prefix: String = ""): CcmsApmConfig.KoomMonitor.Leak {
        var leak = CcmsApmConfig.KoomMonitor.Leak()
        
        // Each read falls back to the value a new Leak holds, or 0 if that is null, and a null
        // result from CacheHelper also becomes 0.
        leak.sampleRate = CacheHelper.decodeInt(prefix  + sampleRate, leak.sampleRate ?: 0) ?: 0
        leak.maxDetectedCount = CacheHelper.decodeInt(prefix  + maxDetectedCount, leak.maxDetectedCount ?: 0) ?: 0
        leak.sampleInterval = CacheHelper.decodeLong(prefix  + sampleInterval, leak.sampleInterval ?: 0) ?: 0
        
        return leak
    }

    fun save(leak: CcmsApmConfig.KoomMonitor.Leak, prefix: String = ""){
        CacheHelper.encode(prefix  + sampleRate, leak.sampleRate ?: 0)
        CacheHelper.encode(prefix  + maxDetectedCount, leak.maxDetectedCount ?: 0)
        CacheHelper.encode(prefix  + sampleInterval, leak.sampleInterval ?: 0)
        
    }
}
