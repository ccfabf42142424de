/*
 * Persists a CcmsApmConfig.ApplicationExitMonitor as flat CacheHelper entries and rebuilds it from
 * them. Each scalar is stored under prefix + its key. Each list is stored as a count under its
 * key, plus one entry per element at prefix + "_" + key + "_" + index. Each sampleRates element is
 * handed to ReasonTypeRateCache with that element key as its prefix, so keys chain. With prefix
 * "", element 0's reasonType sits at
 * "_ApplicationExitMonitor_sampleRates_0ReasonTypeRate_reasonType". load must receive the same
 * prefix that save used.
 */
package com.dalveren.luban.ccms.caches.ApplicationExitMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.ApplicationExitMonitor.ReasonTypeRate.ReasonTypeRateCache

object ApplicationExitMonitorCache {

    val sampleRate = "ApplicationExitMonitor_sampleRate"
    val sampleWhiteList = "ApplicationExitMonitor_sampleWhiteList"
    val sampleRates = "ApplicationExitMonitor_sampleRates"
    val traceLength = "ApplicationExitMonitor_traceLength"
    val extraSampleRate = "ApplicationExitMonitor_extraSampleRate"
    val extraMaxSize = "ApplicationExitMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.ApplicationExitMonitor {
        val ret = CcmsApmConfig.ApplicationExitMonitor()
        // An absent entry falls back to the value a fresh ApplicationExitMonitor holds; only a
        // null result from decodeInt turns into 0.
        ret.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, ret.sampleRate) ?: 0
        ret.sampleWhiteList =
                ArrayList<String>().apply {
                    // The stored count drives the loop. An absent count yields an empty list,
                    // never null, so a list saved as null loads back empty, and a missing element
                    // reads as "".
                    repeat(CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0) { index ->
                        add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + index, "") ?: "")
                    }
                }
        ret.sampleRates =
                ArrayList<CcmsApmConfig.ApplicationExitMonitor.ReasonTypeRate>().apply {
                    repeat(CacheHelper.decodeInt(prefix + sampleRates, 0) ?: 0) { index ->
                        add(ReasonTypeRateCache.load(prefix + "_" + sampleRates + "_" + index))
                    }
                }
        ret.traceLength = CacheHelper.decodeInt(prefix + traceLength, ret.traceLength) ?: 0
        ret.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, ret.extraSampleRate) ?: 0
        ret.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, ret.extraMaxSize) ?: 0
        return ret
    }

    fun save(applicationExitMonitor: CcmsApmConfig.ApplicationExitMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, applicationExitMonitor.sampleRate)
        // The count is written before the elements. Old elements past a smaller new count stay in
        // storage, but load never reads them.
        CacheHelper.encode(
                prefix + sampleWhiteList, applicationExitMonitor.sampleWhiteList?.size ?: 0
        )
        applicationExitMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, s)
        }
        CacheHelper.encode(prefix + sampleRates, applicationExitMonitor.sampleRates?.size ?: 0)
        applicationExitMonitor.sampleRates?.forEachIndexed { index, mgr ->
            ReasonTypeRateCache.save(mgr, prefix + "_" + sampleRates + "_" + index)
        }
        CacheHelper.encode(prefix + traceLength, applicationExitMonitor.traceLength)
        CacheHelper.encode(prefix + extraSampleRate, applicationExitMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, applicationExitMonitor.extraMaxSize)
    }

}
