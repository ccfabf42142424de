/*
 * Saves and restores a DreCriticalNonFatalMonitor config through CacheHelper, building each key
 * from an optional prefix plus a fixed field name. The rates, the size and the native-thread flag
 * each map to one key. The white list is spread over a count key and indexed entry keys. Load
 * reads them in the same shape that save writes, so both must keep matching key formats.
 */
package com.dalveren.luban.ccms.caches.DreCriticalNonFatalMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object DreCriticalNonFatalMonitorCache {
    val sampleRate = "DreCriticalNonFatalMonitor_sampleRate"
    val attributeSampleRate = "DreCriticalNonFatalMonitor_attributeSampleRate"
    val sampleWhiteList = "DreCriticalNonFatalMonitor_sampleWhiteList"
    val recordNativeThreads = "DreCriticalNonFatalMonitor_recordNativeThreads"
    val extraSampleRate = "DreCriticalNonFatalMonitor_extraSampleRate"
    val extraMaxSize = "DreCriticalNonFatalMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.DreCriticalNonFatalMonitor {
        val instance = CcmsApmConfig.DreCriticalNonFatalMonitor()
        // A missing key keeps the default of a newly built instance. A null decode gives 0.
        instance.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, instance.sampleRate) ?: 0
        instance.attributeSampleRate = CacheHelper.decodeInt(prefix + attributeSampleRate, instance.attributeSampleRate) ?: 0

        instance.sampleWhiteList = mutableListOf<String>().apply {
            // The count is read first and sets how many entries are fetched. With prefix "p" and
            // count 2, the entries come from "p_DreCriticalNonFatalMonitor_sampleWhiteList_0" and
            // "_1". The count itself sits at "pDreCriticalNonFatalMonitor_sampleWhiteList". A
            // missing entry becomes an empty string.
            repeat(CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0) {
                add(
                    CacheHelper.decodeString(
                        "${prefix}_${sampleWhiteList}_$it",
                        ""
                    ) ?: ""
                )
            }
        }

        // The native-thread flag decodes to false, and the extra rate and size decode to 0, when
        // their stored value comes back null.
        instance.recordNativeThreads = CacheHelper.decodeBoolean(prefix + recordNativeThreads, instance.recordNativeThreads) ?: false
        instance.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, instance.extraSampleRate) ?: 0
        instance.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, instance.extraMaxSize) ?: 0
        return instance
    }

    fun save(dreCriticalNonFatalMonitor: CcmsApmConfig.DreCriticalNonFatalMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, dreCriticalNonFatalMonitor.sampleRate)
        CacheHelper.encode(prefix + attributeSampleRate, dreCriticalNonFatalMonitor.attributeSampleRate)

        // A null list is saved as count 0 and loads back as an empty list. Indexed keys left from
        // a longer earlier list stay in storage but are never read past the new count.
        CacheHelper.encode(
            prefix + sampleWhiteList,
            dreCriticalNonFatalMonitor.sampleWhiteList?.size ?: 0
        )
        dreCriticalNonFatalMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(
                "${prefix}_${sampleWhiteList}_$index",
                s
            )
        }
        CacheHelper.encode(prefix + recordNativeThreads, dreCriticalNonFatalMonitor.recordNativeThreads)
        CacheHelper.encode(prefix + extraSampleRate, dreCriticalNonFatalMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, dreCriticalNonFatalMonitor.extraMaxSize)
    }

}
