/*
 * Saves the RnCrash2Monitor config, which has sampling rates, a white list, a native-thread flag
 * and extra-data limits, to CacheHelper and restores it. save writes the scalars and the boolean
 * under prefix plus key. The white list is written as a count with indexed entries. load creates a
 * default RnCrash2Monitor, overwrites each field with the decoded value and falls back to that
 * field's default when the key is absent. The prefix lets several independent copies of the config
 * live side by side, so save and load must be paired with the same prefix.
 */
package com.dalveren.luban.ccms.caches.RnCrash2Monitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

internal object RnCrash2MonitorCache {
    /**
     * These strings are the storage keys themselves; renaming one leaves earlier saved values
     * unreadable, and load then returns defaults for them.
     */
    val sampleRate = "RnCrash2Monitor_sampleRate"
    val attributeSampleRate = "RnCrash2Monitor_attributeSampleRate"
    val sampleWhiteList = "RnCrash2Monitor_sampleWhiteList"
    val recordNativeThreads = "RnCrash2Monitor_recordNativeThreads"
    val rnNonFatalSampleRate = "RnCrash2Monitor_rnNonFatalSampleRate"
    val rnNonFatalAttributeSampleRate = "RnCrash2Monitor_rnNonFatalAttributeSampleRate"
    val extraSampleRate = "RnCrash2Monitor_extraSampleRate"
    val extraMaxSize = "RnCrash2Monitor_extraMaxSize"

    // Lists are stored as their size under the plain key and one entry per index under prefix_key_index.
    fun load(prefix: String = ""): CcmsApmConfig.RnCrash2Monitor {
        val monitor = CcmsApmConfig.RnCrash2Monitor()
        var precomputedValue: Int?
        var b: Boolean?
        precomputedValue = CacheHelper.decodeInt(prefix + sampleRate, monitor.sampleRate)
        monitor.sampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + attributeSampleRate, monitor.attributeSampleRate)
        monitor.attributeSampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + sampleWhiteList, 0)
        monitor.sampleWhiteList = mutableListOf<String>().apply {
            // Example: with an empty prefix and a stored count of 3, entries are read from
            // _RnCrash2Monitor_sampleWhiteList_0 through _2. The leading underscore comes from the
            // separator, and a missing entry becomes "".
            for (i in 0 until (precomputedValue ?: 0)) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" +i, "") ?: "")
            }
        }
        // The flag follows the same fallback rule: an absent key gives the default and a null
        // result gives false.
        b = CacheHelper.decodeBoolean(prefix + recordNativeThreads, monitor.recordNativeThreads)
        monitor.recordNativeThreads = b ?: false
        precomputedValue = CacheHelper.decodeInt(prefix + rnNonFatalSampleRate, monitor.rnNonFatalSampleRate)
        monitor.rnNonFatalSampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + rnNonFatalAttributeSampleRate, monitor.rnNonFatalAttributeSampleRate)
        monitor.rnNonFatalAttributeSampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + extraSampleRate, monitor.extraSampleRate)
        monitor.extraSampleRate = precomputedValue ?: 0
        precomputedValue = CacheHelper.decodeInt(prefix + extraMaxSize, monitor.extraMaxSize)
        monitor.extraMaxSize = precomputedValue ?: 0
        return monitor
    }

    fun save(rnCrash2Monitor: CcmsApmConfig.RnCrash2Monitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, rnCrash2Monitor.sampleRate)
        CacheHelper.encode(prefix + attributeSampleRate, rnCrash2Monitor.attributeSampleRate)
        // A null white list saves count 0 and loads back as an empty list, never null. Leftover
        // entries from a longer earlier list are ignored because load stops at the count.
        CacheHelper.encode(prefix + sampleWhiteList, rnCrash2Monitor.sampleWhiteList?.size ?: 0)
        rnCrash2Monitor.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + i, s)
        }
        // Write order does not affect load, which reads each key by name independently.
        CacheHelper.encode(prefix + recordNativeThreads, rnCrash2Monitor.recordNativeThreads)
        CacheHelper.encode(prefix + rnNonFatalSampleRate, rnCrash2Monitor.rnNonFatalSampleRate)
        CacheHelper.encode(prefix + rnNonFatalAttributeSampleRate, rnCrash2Monitor.rnNonFatalAttributeSampleRate)
        CacheHelper.encode(prefix + extraSampleRate, rnCrash2Monitor.extraSampleRate)
        CacheHelper.encode(prefix + extraMaxSize, rnCrash2Monitor.extraMaxSize)
    }
}
