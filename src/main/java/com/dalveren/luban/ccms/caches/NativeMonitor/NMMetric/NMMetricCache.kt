/*
 * Persists the eight integer settings of a CcmsApmConfig.NativeMonitor.NMMetric through
 * CacheHelper and rebuilds them later. Each field is stored under the prefix plus its key
 * constant, so save and load must be given the same prefix to meet the same values; with prefix
 * "B" the sample-rate key becomes "BNMMetric_memoryMetricSampleRate". load starts from a freshly
 * constructed object and overwrites every field, so calls share nothing but the cache itself.
 */
package com.dalveren.luban.ccms.caches.NativeMonitor.NMMetric

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

/**
 * These key strings are the stored identity of each field; renaming one leaves values written
 * under the old string unread, and load then falls back to the defaults.
 */
object NMMetricCache {
    val memoryMetricSampleRate = "NMMetric_memoryMetricSampleRate"
    val monitorMetricAllocSizeLimit = "NMMetric_monitorMetricAllocSizeLimit"
    val monitorMetricMinDuration = "NMMetric_monitorMetricMinDuration"
    val monitorMetricMaxDuration = "NMMetric_monitorMetricMaxDuration"
    val memoryDumpIssueSampleRate = "NMMetric_memoryDumpIssueSampleRate"
    val monitorMetricAllocSizeStackLimit64 = "NMMetric_monitorMetricAllocSizeStackLimit64"
    val monitorMetricAllocSizeStackLimit32 = "NMMetric_monitorMetricAllocSizeStackLimit32"
    val monitorMetricEnableTid = "NMMetric_monitorMetricEnableTid"

    fun load(prefix: String = ""): CcmsApmConfig.NativeMonitor.NMMetric {
        val nMMetric =  CcmsApmConfig.NativeMonitor.NMMetric()
        val cacheHelper = CacheHelper
        // Each read passes the new object's own field as the default, so an absent key keeps the
        // constructor's value; the trailing ?: 0 applies only if decodeInt returns null.
        nMMetric.memoryMetricSampleRate = cacheHelper.decodeInt(prefix + memoryMetricSampleRate, nMMetric.memoryMetricSampleRate) ?: 0
        nMMetric.monitorMetricAllocSizeLimit = cacheHelper.decodeInt(prefix + monitorMetricAllocSizeLimit, nMMetric.monitorMetricAllocSizeLimit) ?: 0
        nMMetric.monitorMetricMinDuration = cacheHelper.decodeInt(prefix + monitorMetricMinDuration, nMMetric.monitorMetricMinDuration) ?: 0
        nMMetric.monitorMetricMaxDuration = cacheHelper.decodeInt(prefix + monitorMetricMaxDuration, nMMetric.monitorMetricMaxDuration) ?: 0
        nMMetric.memoryDumpIssueSampleRate = cacheHelper.decodeInt(prefix + memoryDumpIssueSampleRate, nMMetric.memoryDumpIssueSampleRate) ?: 0
        nMMetric.monitorMetricAllocSizeStackLimit64 = cacheHelper.decodeInt(prefix + monitorMetricAllocSizeStackLimit64, nMMetric.monitorMetricAllocSizeStackLimit64) ?: 0
        nMMetric.monitorMetricAllocSizeStackLimit32 = cacheHelper.decodeInt(prefix + monitorMetricAllocSizeStackLimit32, nMMetric.monitorMetricAllocSizeStackLimit32) ?: 0
        nMMetric.monitorMetricEnableTid = cacheHelper.decodeInt(prefix + monitorMetricEnableTid, nMMetric.monitorMetricEnableTid) ?: 0
        return nMMetric
    }

    /**
     * Writes each field under the same prefix-plus-key string that load reads; no count or version
     * is stored, so the two methods stay paired only through these constants.
     */
    fun save(nMMetric: CcmsApmConfig.NativeMonitor.NMMetric, prefix: String = "") {
        val cacheHelper = CacheHelper
        cacheHelper.encode(prefix + memoryMetricSampleRate, nMMetric.memoryMetricSampleRate)
        cacheHelper.encode(prefix + monitorMetricAllocSizeLimit, nMMetric.monitorMetricAllocSizeLimit)
        cacheHelper.encode(prefix + monitorMetricMinDuration, nMMetric.monitorMetricMinDuration)
        cacheHelper.encode(prefix + monitorMetricMaxDuration, nMMetric.monitorMetricMaxDuration)
        cacheHelper.encode(prefix + memoryDumpIssueSampleRate, nMMetric.memoryDumpIssueSampleRate)
        cacheHelper.encode(prefix + monitorMetricAllocSizeStackLimit64, nMMetric.monitorMetricAllocSizeStackLimit64)
        cacheHelper.encode(prefix + monitorMetricAllocSizeStackLimit32, nMMetric.monitorMetricAllocSizeStackLimit32)
        cacheHelper.encode(prefix + monitorMetricEnableTid, nMMetric.monitorMetricEnableTid)
    }
}
