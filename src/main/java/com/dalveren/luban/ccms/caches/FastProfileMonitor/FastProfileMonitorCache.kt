package com.dalveren.luban.ccms.caches.FastProfileMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object FastProfileMonitorCache {

    /**
     * Key names to which load and save add the prefix. They must stay in step across the two
     * methods, or stored values stop being found.
     */
    val sampleRate = "FastProfileMonitor_sampleRate"

    val anrSampleRate = "FastProfileMonitor_anrSampleRate"

    val blockSampleRate = "FastProfileMonitor_blockSampleRate"

    val fpsNormalSampleRate = "FastProfileMonitor_fpsNormalSampleRate"

    val fpsScrollSampleRate = "FastProfileMonitor_fpsScrollSampleRate"

    val sampleWhiteList =
        "FastProfileMonitor_sampleWhiteList"

    val maxStackCount =
        "FastProfileMonitor_maxStackCount"

    val interval =
        "FastProfileMonitor_interval"

    /**
     * Saves a CcmsApmConfig.FastProfileMonitor to CacheHelper storage and restores it, field by
     * field, under a caller-given prefix plus a fixed key name. load starts from the class's
     * default instance, so any key that was never saved keeps that default. save writes all fields
     * back. Both methods have to keep each key paired with the same value type: Int fields go
     * through decodeInt and Long fields through decodeLong. The string white list is flattened
     * into a size entry plus one entry per index.
     */
    val enableBlockingGc =
        "FastProfileMonitor_enableBlockingGc"

    val blockingMaxCount =
        "FastProfileMonitor_blockingMaxCount"

    val blockingThreshold =
        "FastProfileMonitor_blockingThreshold"

    val enableCpuInfo =
        "FastProfileMonitor_enableCpuInfo"

    val cpuMaxCount =
        "FastProfileMonitor_cpuMaxCount"

    val cpuThreshold =
        "FastProfileMonitor_cpuThreshold"

    val cpuDuration =
        "FastProfileMonitor_cpuDuration"

    val extraSampleRate =
        "FastProfileMonitor_extraSampleRate"

    val extraMaxSize =
        "FastProfileMonitor_extraMaxSize"

    /**
     * prefix is "" by default, so these keys are used exactly as written. Any other prefix gives
     * an independent set of entries.
     */
    fun load(prefix: String = ""): CcmsApmConfig.FastProfileMonitor {
        val fastProfileMonitor = CcmsApmConfig.FastProfileMonitor()
        // Each read passes the current default as the fallback for a missing key and turns a null
        // result into 0.
        fastProfileMonitor.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, fastProfileMonitor.sampleRate) ?: 0
        fastProfileMonitor.anrSampleRate = CacheHelper.decodeInt(prefix + anrSampleRate, fastProfileMonitor.anrSampleRate) ?: 0
        fastProfileMonitor.blockSampleRate = CacheHelper.decodeInt(prefix + blockSampleRate, fastProfileMonitor.blockSampleRate) ?: 0
        fastProfileMonitor.fpsNormalSampleRate = CacheHelper.decodeInt(prefix + fpsNormalSampleRate, fastProfileMonitor.fpsNormalSampleRate) ?: 0
        fastProfileMonitor.fpsScrollSampleRate = CacheHelper.decodeInt(prefix + fpsScrollSampleRate, fastProfileMonitor.fpsScrollSampleRate) ?: 0
        // The stored size controls the loop: a size of 3 reads indices 0, 1 and 2, and 0 or a
        // negative size reads nothing. Element keys add an underscore after the prefix. With
        // prefix "p", the size lives at pFastProfileMonitor_sampleWhiteList but element 0 lives at
        // p_FastProfileMonitor_sampleWhiteList_0. A missing element becomes an empty string.
        val sampleWhiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        fastProfileMonitor.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until sampleWhiteListSize) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + i, "") ?: "")
            }
        }
        // These fields are read with decodeLong, so save must pass the same Long fields to encode.
        // Reading them with decodeInt would not use the same value type.
        fastProfileMonitor.maxStackCount = CacheHelper.decodeLong(prefix + maxStackCount, fastProfileMonitor.maxStackCount) ?: 0
        fastProfileMonitor.interval = CacheHelper.decodeLong(prefix + interval, fastProfileMonitor.interval) ?: 0
        // Flags fall back to the default when absent and to false when the read is null.
        fastProfileMonitor.enableBlockingGc = CacheHelper.decodeBoolean(prefix + enableBlockingGc, fastProfileMonitor.enableBlockingGc) ?: false
        fastProfileMonitor.blockingMaxCount = CacheHelper.decodeLong(prefix + blockingMaxCount, fastProfileMonitor.blockingMaxCount) ?: 0
        fastProfileMonitor.blockingThreshold = CacheHelper.decodeLong(prefix + blockingThreshold, fastProfileMonitor.blockingThreshold) ?: 0
        fastProfileMonitor.enableCpuInfo = CacheHelper.decodeBoolean(prefix + enableCpuInfo, fastProfileMonitor.enableCpuInfo) ?: false
        fastProfileMonitor.cpuMaxCount = CacheHelper.decodeLong(prefix + cpuMaxCount, fastProfileMonitor.cpuMaxCount) ?: 0
        fastProfileMonitor.cpuThreshold = CacheHelper.decodeLong(prefix + cpuThreshold, fastProfileMonitor.cpuThreshold) ?: 0
        fastProfileMonitor.cpuDuration = CacheHelper.decodeLong(prefix + cpuDuration, fastProfileMonitor.cpuDuration) ?: 0
        // The final Int fields, read the same way as the sample rates above.
        fastProfileMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, fastProfileMonitor.extraSampleRate) ?: 0
        fastProfileMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, fastProfileMonitor.extraMaxSize) ?: 0
        return fastProfileMonitor
    }

    /**
     * Every field is written unconditionally, each in its own encode call, so a saved object fully
     * replaces the entries for this prefix, except for element keys beyond the new list size.
     * Those keys stay stored, but load ignores them because it reads only up to the saved count.
     */
    fun save(fastProfileMonitor: CcmsApmConfig.FastProfileMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, fastProfileMonitor.sampleRate)
        CacheHelper.encode(prefix + anrSampleRate, fastProfileMonitor.anrSampleRate)
        CacheHelper.encode(prefix + blockSampleRate, fastProfileMonitor.blockSampleRate)
        CacheHelper.encode(prefix + fpsNormalSampleRate, fastProfileMonitor.fpsNormalSampleRate)
        CacheHelper.encode(prefix + fpsScrollSampleRate, fastProfileMonitor.fpsScrollSampleRate)
        // A null white list is recorded as size 0, so it comes back from load as an empty list.
        // The element keys written next must match the pattern load reads.
        CacheHelper.encode(prefix + sampleWhiteList, fastProfileMonitor.sampleWhiteList?.size ?: 0)
        fastProfileMonitor.sampleWhiteList?.forEachIndexed { index, value ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, value)
        }
        // Long values are passed to encode unchanged, keeping the type that decodeLong expects in
        // load.
        CacheHelper.encode(prefix + maxStackCount, fastProfileMonitor.maxStackCount)
        CacheHelper.encode(prefix + interval, fastProfileMonitor.interval)
        CacheHelper.encode(prefix + enableBlockingGc, fastProfileMonitor.enableBlockingGc)
        CacheHelper.encode(prefix + blockingMaxCount, fastProfileMonitor.blockingMaxCount)
        CacheHelper.encode(prefix + blockingThreshold, fastProfileMonitor.blockingThreshold)
        CacheHelper.encode(prefix + enableCpuInfo, fastProfileMonitor.enableCpuInfo)
        CacheHelper.encode(prefix + cpuMaxCount, fastProfileMonitor.cpuMaxCount)
        CacheHelper.encode(prefix + cpuThreshold, fastProfileMonitor.cpuThreshold)
        CacheHelper.encode(prefix + cpuDuration, fastProfileMonitor.cpuDuration)
        CacheHelper.encode(prefix + extraSampleRate, fastProfileMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, fastProfileMonitor.extraMaxSize)
    }
}
