/*
 * Stores the Launch2Monitor settings through CacheHelper: sample rates, a delay, two flags and two
 * string lists. Each scalar uses one key formed from the prefix and a fixed name, and each list
 * uses a count key plus one key per index. load rebuilds a fresh object from these keys and save
 * writes the same layout, so a shared prefix lets a save be read back by load.
 */
package com.dalveren.luban.ccms.caches.Launch2Monitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

@Suppress("SameParameterValue")
object Launch2MonitorCache {

    val sampleRate = "Launch2Monitor_sampleRate"
    val sampleWhiteList = "Launch2Monitor_sampleWhiteList"
    val sampleRateExtra1 = "Launch2Monitor_sampleRateExtra1"
    val sampleRateExtra2 = "Launch2Monitor_sampleRateExtra2"
    val sampleRateLiveStream = "Launch2Monitor_sampleRateLiveStream"
    val sampleRateDebug = "Launch2Monitor_sampleRateDebug"
    val delayTime = "Launch2Monitor_delayTime"
    val enableLaunchTypeFor34 = "Launch2Monitor_enableLaunchTypeFor34"
    val prefetchMessageFor34 = "Launch2Monitor_prefetchMessageFor34"
    val activityBlackList = "Launch2Monitor_activityBlackList"
    val extraSampleRate = "Launch2Monitor_extraSampleRate"
    val extraMaxSize = "Launch2Monitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.Launch2Monitor {
        val monitor = CcmsApmConfig.Launch2Monitor()
        // Every scalar read passes the new object's value as the fallback, or 0 or false if that
        // is null, and turns a null result into the same zero value.
        monitor.sampleRate = CacheHelper.decodeInt(prefix  + sampleRate, monitor.sampleRate ?: 0) ?: 0

        val arrayList = arrayListOf<String>()
        // The count decides how many entries are read. A missing count gives 0 and an empty list,
        // and a missing entry is read as an empty string.
        val listSize = CacheHelper.decodeInt(prefix  + sampleWhiteList, 0) ?: 0
        for (i in 0 until listSize) {
            // Entry keys put "_" between prefix and name while the count key does not; with prefix
            // "p", the first entry is p_Launch2Monitor_sampleWhiteList_0.
            arrayList.add(CacheHelper.decodeString(prefix  + "_" +  sampleWhiteList + "_" + i, "")?: "")
        }
        monitor.sampleWhiteList = arrayList

        monitor.sampleRateExtra1 = CacheHelper.decodeInt(prefix  + sampleRateExtra1, monitor.sampleRateExtra1 ?: 0) ?: 0
        monitor.sampleRateExtra2 = CacheHelper.decodeInt(prefix  + sampleRateExtra2, monitor.sampleRateExtra2 ?: 0) ?: 0
        monitor.sampleRateLiveStream = CacheHelper.decodeInt(prefix  + sampleRateLiveStream, monitor.sampleRateLiveStream ?: 0) ?: 0
        monitor.sampleRateDebug = CacheHelper.decodeInt(prefix  + sampleRateDebug, monitor.sampleRateDebug ?: 0) ?: 0
        monitor.delayTime = CacheHelper.decodeLong(prefix  + delayTime, monitor.delayTime ?: 0) ?: 0
        monitor.enableLaunchTypeFor34 =
            CacheHelper.decodeBoolean(prefix  + enableLaunchTypeFor34, monitor.enableLaunchTypeFor34 ?: false) ?: false
        monitor.prefetchMessageFor34 =
            CacheHelper.decodeBoolean(prefix  + prefetchMessageFor34, monitor.prefetchMessageFor34 ?: false) ?: false

        val listData = arrayListOf<String>()
        // The blacklist uses the same count-plus-index layout as the whitelist, with repeat's it
        // serving as the index.
        val size = CacheHelper.decodeInt(prefix  + activityBlackList, 0) ?: 0
        repeat(size) {
            listData.add(CacheHelper.decodeString(prefix  + "_" +  activityBlackList + "_" + it, "")?: "")
        }
        monitor.activityBlackList = listData

        monitor.extraSampleRate = CacheHelper.decodeInt(prefix  + extraSampleRate, monitor.extraSampleRate ?: 0) ?: 0
        monitor.extraMaxSize = CacheHelper.decodeInt(prefix  + extraMaxSize, monitor.extraMaxSize ?: 0) ?: 0

        return monitor
    }

    /**
     * Writes every field in the layout load expects. Null scalars become 0 or false, and a null
     * list stores a count of 0 with no entries.
     */
    fun save(launch2Monitor: CcmsApmConfig.Launch2Monitor, prefix: String = "") {
        CacheHelper.encode(prefix  + sampleRate, launch2Monitor.sampleRate ?: 0)
        
        // The count goes under prefix+name. load reads only indices below it, so entries left from
        // an earlier, longer list are not returned.
        CacheHelper.encode(prefix  + sampleWhiteList,launch2Monitor.sampleWhiteList?.size ?: 0)
        launch2Monitor.sampleWhiteList?.forEachIndexed { index, element ->
            CacheHelper.encode(prefix  +"_" + sampleWhiteList + "_" + index,element)
        }

        CacheHelper.encode(prefix  + sampleRateExtra1, launch2Monitor.sampleRateExtra1 ?: 0)
        CacheHelper.encode(prefix  + sampleRateExtra2, launch2Monitor.sampleRateExtra2 ?: 0)
        CacheHelper.encode(prefix  + sampleRateLiveStream, launch2Monitor.sampleRateLiveStream ?: 0)
        CacheHelper.encode(prefix  + sampleRateDebug, launch2Monitor.sampleRateDebug ?: 0)
        CacheHelper.encode(prefix  + delayTime, launch2Monitor.delayTime ?: 0)
        CacheHelper.encode(prefix  + enableLaunchTypeFor34, launch2Monitor.enableLaunchTypeFor34 ?: false)
        CacheHelper.encode(prefix  + prefetchMessageFor34, launch2Monitor.prefetchMessageFor34 ?: false)

        CacheHelper.encode(prefix  + activityBlackList, launch2Monitor.activityBlackList?.size ?: 0)
        launch2Monitor.activityBlackList?.forEachIndexed { index, s ->
            CacheHelper.encode(prefix  + "_" + activityBlackList + "_" + index, s)
        }

        CacheHelper.encode(prefix  + extraSampleRate, launch2Monitor.extraSampleRate ?: 0)
        CacheHelper.encode(prefix  + extraMaxSize, launch2Monitor.extraMaxSize ?: 0)

    }
}
