/*
 * Persists a CcmsApmConfig.HermesMemory as flat CacheHelper entries and reads it back, using the
 * same prefix-plus-key naming for scalars as FullLoadMonitorCache. The only collection,
 * sampleWhiteList, is stored as a count under its key plus one string per index under an
 * underscore-joined key. load reads exactly that count back. save and load must list the same keys
 * for a round trip to return equal values.
 */
package com.dalveren.luban.ccms.caches.HermesMemory

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object HermesMemoryCache {
    val sampleRate = "HermesMemory_sampleRate"
    val sampleWhiteList = "HermesMemory_sampleWhiteList"
    val heapInfoSampleRate = "HermesMemory_heapInfoSampleRate"
    val dreHeapInfoSampleRate = "HermesMemory_dreHeapInfoSampleRate"
    val heapInfoInterval = "HermesMemory_heapInfoInterval"
    val forceHermesGCInterval = "HermesMemory_forceHermesGCInterval"
    val enableHermesGc = "HermesMemory_enableHermesGc"
    val enableDreHermesGc = "HermesMemory_enableDreHermesGc"
    val delayRunningTime = "HermesMemory_delayRunningTime"
    val extraSampleRate = "HermesMemory_extraSampleRate"
    val extraMaxSize = "HermesMemory_extraMaxSize"

    /**
     * Each decode falls back to the value a new HermesMemory already holds, so a key that was
     * never saved keeps that default. Only a null result is replaced with 0 or false.
     */
    fun load(prefix: String = ""): CcmsApmConfig.HermesMemory {
        return CcmsApmConfig.HermesMemory().apply {
            // Key names are qualified because the config's own properties shadow them inside apply
            this.sampleRate =
                CacheHelper.decodeInt("$prefix${HermesMemoryCache.sampleRate}", this.sampleRate) ?: 0
            // With an empty prefix, a stored count of 2 reads _HermesMemory_sampleWhiteList_0 and
            // _HermesMemory_sampleWhiteList_1. Missing elements come back as empty strings, so the
            // list length equals the count.
            val whiteListSize = CacheHelper.decodeInt("${prefix}${HermesMemoryCache.sampleWhiteList}", 0) ?: 0
            val whiteList = mutableListOf<String>()
            for (index in 0 until whiteListSize) {
                val url =
                    CacheHelper.decodeString("${prefix}_${HermesMemoryCache.sampleWhiteList}_$index", "") ?: ""
                whiteList.add(url)
            }
            this.sampleWhiteList = whiteList
            this.heapInfoSampleRate =
                CacheHelper.decodeInt("$prefix${HermesMemoryCache.heapInfoSampleRate}", this.heapInfoSampleRate) ?: 0
            this.dreHeapInfoSampleRate =
                CacheHelper.decodeInt("$prefix${HermesMemoryCache.dreHeapInfoSampleRate}", this.dreHeapInfoSampleRate) ?: 0
            // Intervals and the delay are read with decodeLong, matching how save writes these
            // same properties.
            this.heapInfoInterval =
                CacheHelper.decodeLong("$prefix${HermesMemoryCache.heapInfoInterval}", this.heapInfoInterval) ?: 0
            this.forceHermesGCInterval =
                CacheHelper.decodeLong("$prefix${HermesMemoryCache.forceHermesGCInterval}", this.forceHermesGCInterval) ?: 0
            this.enableHermesGc =
                CacheHelper.decodeBoolean("$prefix${HermesMemoryCache.enableHermesGc}", this.enableHermesGc) ?: false
            this.enableDreHermesGc =
                CacheHelper.decodeBoolean("$prefix${HermesMemoryCache.enableDreHermesGc}", this.enableDreHermesGc) ?: false
            this.delayRunningTime =
                CacheHelper.decodeLong("$prefix${HermesMemoryCache.delayRunningTime}", this.delayRunningTime) ?: 0
            this.extraSampleRate =
                CacheHelper.decodeInt("$prefix${HermesMemoryCache.extraSampleRate}", this.extraSampleRate) ?: 0
            this.extraMaxSize =
                CacheHelper.decodeInt("${prefix}${HermesMemoryCache.extraMaxSize}", this.extraMaxSize) ?: 0
        }
    }

    /**
     * Writes under the keys load reads. Renaming a key or changing the element key shape here
     * without the same change in load makes the stored value unreachable.
     */
    fun save(hermesMemory: CcmsApmConfig.HermesMemory, prefix: String = "") {
        CacheHelper.encode("$prefix$sampleRate", hermesMemory.sampleRate)
        hermesMemory.sampleWhiteList.let { whiteList ->
            CacheHelper.encode("${prefix}$sampleWhiteList", whiteList?.size ?: 0)
            whiteList?.forEachIndexed { index, s ->
                CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
            }
        }
        CacheHelper.encode("$prefix$heapInfoSampleRate", hermesMemory.heapInfoSampleRate)
        CacheHelper.encode("$prefix$dreHeapInfoSampleRate", hermesMemory.dreHeapInfoSampleRate)
        CacheHelper.encode("$prefix$heapInfoInterval", hermesMemory.heapInfoInterval)
        CacheHelper.encode("$prefix$forceHermesGCInterval", hermesMemory.forceHermesGCInterval)
        CacheHelper.encode("$prefix$enableHermesGc", hermesMemory.enableHermesGc)
        CacheHelper.encode("$prefix$enableDreHermesGc", hermesMemory.enableDreHermesGc)
        CacheHelper.encode("$prefix$delayRunningTime", hermesMemory.delayRunningTime)
        CacheHelper.encode("$prefix$extraSampleRate", hermesMemory.extraSampleRate)
        CacheHelper.encode("$prefix$extraMaxSize", hermesMemory.extraMaxSize)
    }
}
