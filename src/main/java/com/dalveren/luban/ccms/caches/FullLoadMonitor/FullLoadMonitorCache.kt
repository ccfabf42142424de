/*
 * Persists a CcmsApmConfig.FullLoadMonitor as flat key/value entries through CacheHelper and
 * rebuilds it from them. save writes each scalar under the prefix plus its key name. Each
 * collection is written as a count under its key, followed by one entry per element. load reads
 * the count first and then that many elements, so both methods must keep the same key shapes. The
 * prefix lets several copies live side by side in the same store.
 */
package com.dalveren.luban.ccms.caches.FullLoadMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object FullLoadMonitorCache {
    val sampleRate = "FullLoadMonitor_sampleRate"
    val sampleRateWithUUID = "FullLoadMonitor_sampleRateWithUUID"
    val sampleWhiteList = "FullLoadMonitor_sampleWhiteList"
    val periodInterval = "FullLoadMonitor_periodInterval"
    val detectionDuration = "FullLoadMonitor_detectionDuration"
    val collectWebView = "FullLoadMonitor_collectWebView"
    val calOverlappingArea = "FullLoadMonitor_calOverlappingArea"
    val stagesSampleRate = "FullLoadMonitor_stagesSampleRate"
    val screenShotSampleRate = "FullLoadMonitor_screenShotSampleRate"
    val screenShotWhiteList = "FullLoadMonitor_screenShotWhiteList"
    val tabViewBlackList = "FullLoadMonitor_tabViewBlackList"
    val extraSampleRate = "FullLoadMonitor_extraSampleRate"
    val extraMaxSize = "FullLoadMonitor_extraMaxSize"

    /**
     * Starts from a fresh config so its property values serve as the decode fallbacks. A null
     * decode result falls back to 0 or false instead of that default.
     */
    fun load(prefix: String = ""): CcmsApmConfig.FullLoadMonitor {
        return CcmsApmConfig.FullLoadMonitor().apply {
            // Key names are qualified because the config's own properties shadow them inside apply
            this.sampleRate =
                CacheHelper.decodeInt("$prefix${FullLoadMonitorCache.sampleRate}", this.sampleRate) ?: 0
            this.sampleRateWithUUID =
                CacheHelper.decodeInt("$prefix${FullLoadMonitorCache.sampleRateWithUUID}", this.sampleRateWithUUID) ?: 0
            // The count decides how many elements are read: a count of 3 reads indexes 0, 1 and 2,
            // and a missing count yields an empty list. Element keys carry an extra underscore
            // after the prefix, so with an empty prefix index 0 is read from
            // _FullLoadMonitor_sampleWhiteList_0.
            val urlSize = CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.sampleWhiteList}", 0) ?: 0
            val urls = mutableListOf<String>()
            for (index in 0 until urlSize) {
                // An absent element becomes an empty string, so the list length always equals the
                // stored count.
                val url =
                    CacheHelper.decodeString("${prefix}_${FullLoadMonitorCache.sampleWhiteList}_$index", "") ?: ""
                urls.add(url)
            }
            this.sampleWhiteList = urls
            this.periodInterval =
                CacheHelper.decodeLong("${prefix}${FullLoadMonitorCache.periodInterval}", this.periodInterval) ?: 0
            this.detectionDuration =
                CacheHelper.decodeLong("${prefix}${FullLoadMonitorCache.detectionDuration}", this.detectionDuration) ?: 0
            this.collectWebView =
                CacheHelper.decodeBoolean("${prefix}${FullLoadMonitorCache.collectWebView}", this.collectWebView) ?: false
            this.calOverlappingArea =
                CacheHelper.decodeBoolean("${prefix}${FullLoadMonitorCache.calOverlappingArea}", this.calOverlappingArea) ?: false
            this.stagesSampleRate =
                CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.stagesSampleRate}", this.stagesSampleRate) ?: 0

            this.screenShotSampleRate =
                CacheHelper.decodeInt("$prefix${FullLoadMonitorCache.screenShotSampleRate}", this.screenShotSampleRate) ?: 0

            val screenShotWhiteListSize =
                CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.screenShotWhiteList}", 0) ?: 0
            // Each entry is split into a key slot holding the url and a value slot holding its
            // number, both at the same index.
            for (index in 0 until screenShotWhiteListSize) {
                val url =
                    CacheHelper.decodeString("${prefix}_${FullLoadMonitorCache.screenShotWhiteList}_key$index", "") ?: ""
                val value =
                    CacheHelper.decodeInt("${prefix}_${FullLoadMonitorCache.screenShotWhiteList}_value$index", 0) ?: 0
                // Pairs are added onto the config's existing screenShotWhiteList rather than
                // replacing it, and a url seen twice keeps the later value.
                this.screenShotWhiteList += Pair(url, value)
            }

            val tabViewBlackListSize =
                CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.tabViewBlackList}", 0) ?: 0
            val tabViewBlackLists = mutableListOf<String>()
            for (index in 0 until tabViewBlackListSize) {
                val url =
                    CacheHelper.decodeString("${prefix}_${FullLoadMonitorCache.tabViewBlackList}_$index", "") ?: ""
                tabViewBlackLists.add(url)
            }
            this.tabViewBlackList = tabViewBlackLists

            this.extraSampleRate =
                CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.extraSampleRate}", this.extraSampleRate) ?: 0
            this.extraMaxSize =
                CacheHelper.decodeInt("${prefix}${FullLoadMonitorCache.extraMaxSize}", this.extraMaxSize) ?: 0
        }
    }

    /**
     * Keys here must match the ones load builds, including the underscore form used for collection
     * elements; changing one side alone loses the saved value.
     */
    fun save(fullLoadMonitor: CcmsApmConfig.FullLoadMonitor, prefix: String = "") {
        CacheHelper.encode("$prefix$sampleRate", fullLoadMonitor.sampleRate)
        CacheHelper.encode("$prefix$sampleRateWithUUID", fullLoadMonitor.sampleRateWithUUID)
        fullLoadMonitor.sampleWhiteList.let {
            // A null list is stored as count 0, so load later returns an empty list, not null.
            // Elements left over from an earlier, longer list stay in storage but are skipped
            // because load stops at the count.
            CacheHelper.encode("${prefix}$sampleWhiteList", it?.size ?: 0)
            it?.forEachIndexed { index, s ->
                CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", s)
            }
        }
        CacheHelper.encode("${prefix}$periodInterval", fullLoadMonitor.periodInterval)
        CacheHelper.encode("${prefix}$detectionDuration", fullLoadMonitor.detectionDuration)
        CacheHelper.encode("${prefix}$collectWebView", fullLoadMonitor.collectWebView)
        CacheHelper.encode("${prefix}$calOverlappingArea", fullLoadMonitor.calOverlappingArea)
        CacheHelper.encode("${prefix}$stagesSampleRate", fullLoadMonitor.stagesSampleRate)

        CacheHelper.encode("$prefix$screenShotSampleRate", fullLoadMonitor.screenShotSampleRate)
        fullLoadMonitor.screenShotWhiteList.let {
            CacheHelper.encode("${prefix}$screenShotWhiteList", it?.size ?: 0)
            // Indexes follow the map's entry iteration order. load relies only on each key and
            // value sharing an index, not on that order.
            it?.entries?.forEachIndexed { index, entry ->
                CacheHelper.encode("${prefix}_${screenShotWhiteList}_key$index", entry.key)
                CacheHelper.encode("${prefix}_${screenShotWhiteList}_value$index", entry.value)
            }
        }
        // Uses the same count-then-elements scheme as sampleWhiteList, read back by the
        // tabViewBlackList loop in load.
        fullLoadMonitor.tabViewBlackList.let {
            CacheHelper.encode("${prefix}$tabViewBlackList", it?.size ?: 0)
            it?.forEachIndexed { index, s ->
                CacheHelper.encode("${prefix}_${tabViewBlackList}_$index", s)
            }
        }
        CacheHelper.encode("${prefix}$extraSampleRate", fullLoadMonitor.extraSampleRate)
        CacheHelper.encode("${prefix}$extraMaxSize", fullLoadMonitor.extraMaxSize)
    }
}
