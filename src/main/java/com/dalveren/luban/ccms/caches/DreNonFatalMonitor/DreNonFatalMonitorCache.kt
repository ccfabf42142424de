/*
 * Writes a CcmsApmConfig.DreNonFatalMonitor to CacheHelper storage and reads it back, one entry
 * per field, under the given prefix plus a fixed key name. load creates a default instance and
 * replaces each field with the stored value. save stores every field. A value saved with one
 * prefix is only found by a load that uses the same prefix. The string white list is kept as a
 * size entry followed by indexed element entries.
 */
package com.dalveren.luban.ccms.caches.DreNonFatalMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object DreNonFatalMonitorCache {

    /**
     * Base key names shared by load and save; renaming one makes earlier saved values unreachable.
     */
    val sampleRate = "DreNonFatalMonitor_sampleRate"

    val attributeSampleRate =
        "DreNonFatalMonitor_attributeSampleRate"

    val sampleWhiteList =
        "DreNonFatalMonitor_sampleWhiteList"

    val recordNativeThreads =
        "DreNonFatalMonitor_recordNativeThreads"

    val extraSampleRate =
        "DreNonFatalMonitor_extraSampleRate"

    val extraMaxSize =
        "DreNonFatalMonitor_extraMaxSize"

    fun load(prefix: String = ""): CcmsApmConfig.DreNonFatalMonitor {
        val dreNonFatalMonitor = CcmsApmConfig.DreNonFatalMonitor()
        // A missing key falls back to the instance's default, and null becomes 0.
        dreNonFatalMonitor.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, dreNonFatalMonitor.sampleRate) ?: 0
        dreNonFatalMonitor.attributeSampleRate = CacheHelper.decodeInt(prefix + attributeSampleRate, dreNonFatalMonitor.attributeSampleRate) ?: 0
        // The stored size decides how many element keys are read. Element keys follow the pattern
        // prefix_key_index, so prefix "x" and index 1 give x_DreNonFatalMonitor_sampleWhiteList_1.
        // An element that is absent comes back as an empty string, so the list length always
        // equals the stored size.
        val sampleWhiteListSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
        dreNonFatalMonitor.sampleWhiteList = mutableListOf<String>().apply {
            for (i in 0 until sampleWhiteListSize) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + i, "") ?: "")
            }
        }
        dreNonFatalMonitor.recordNativeThreads = CacheHelper.decodeBoolean(prefix + recordNativeThreads, dreNonFatalMonitor.recordNativeThreads) ?: false
        dreNonFatalMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, dreNonFatalMonitor.extraSampleRate) ?: 0
        dreNonFatalMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, dreNonFatalMonitor.extraMaxSize) ?: 0
        return dreNonFatalMonitor
    }

    fun save(dreNonFatalMonitor: CcmsApmConfig.DreNonFatalMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, dreNonFatalMonitor.sampleRate)
        CacheHelper.encode(prefix + attributeSampleRate, dreNonFatalMonitor.attributeSampleRate)
        // The size is written under prefix + key before the elements. A null list stores 0, which
        // load turns into an empty list.
        CacheHelper.encode(prefix + sampleWhiteList, dreNonFatalMonitor.sampleWhiteList?.size ?: 0)
        dreNonFatalMonitor.sampleWhiteList?.forEachIndexed { index, value ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, value)
        }
        CacheHelper.encode(prefix + recordNativeThreads, dreNonFatalMonitor.recordNativeThreads)
        CacheHelper.encode(prefix + extraSampleRate, dreNonFatalMonitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, dreNonFatalMonitor.extraMaxSize)
    }
}
