/*
 * Saves one monitoring config object into the key-value store behind CacheHelper and rebuilds it
 * field by field, using keys made from an optional prefix plus the fixed key strings declared
 * below. save writes each scalar under prefix + key. Each list or map gets its size under that
 * same key and its elements under "${prefix}_${key}_<index>"; maps use _key<index> and
 * _value<index> instead. load reads those keys back and uses a freshly constructed config's own
 * field values as fallbacks, so it returns saved values only for what save wrote earlier under the
 * same prefix.
 */
package com.dalveren.luban.ccms.caches.BugsnagMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

/**
 * Stateless holder: the vals are only key strings, and load and save share nothing but the cache
 * itself.
 */
object BugsnagMonitorCache {
    /**
     * Each constant is the base key for the config field of the same name. Changing a string moves
     * where that field is stored, so values saved under the old string are no longer found by
     * load.
     */
    val javaSampleRate = "BugsnagMonitor_javaSampleRate"
    val crashAttributeSampleRate = "BugsnagMonitor_crashAttributeSampleRate"
    val javaLogSampleRate = "BugsnagMonitor_javaLogSampleRate"
    val nativeSampleRate = "BugsnagMonitor_nativeSampleRate"
    val nativeLogSampleRate = "BugsnagMonitor_nativeLogSampleRate"
    val anrSampleRate = "BugsnagMonitor_anrSampleRate"
    val anrAttributeSampleRate = "BugsnagMonitor_anrAttributeSampleRate"
    val anrLogSampleRate = "BugsnagMonitor_anrLogSampleRate"
    /**
     * For this map the key stores only the entry count. Its pairs live under derived keys built in
     * load and save.
     */
    val anrVersionSampleList = "BugsnagMonitor_anrVersionSampleList"
    val anrGoogleCall = "BugsnagMonitor_anrGoogleCall"
    val rnSampleRate = "BugsnagMonitor_rnSampleRate"
    val nonFatalRate = "BugsnagMonitor_nonFatalRate"
    val nonFatalCriticalRate = "BugsnagMonitor_nonFatalCriticalRate"
    val nonFatalVideoThermalRate = "BugsnagMonitor_nonFatalVideoThermalRate"
    val nonFatalVideoThermalAttributeRate = "BugsnagMonitor_nonFatalVideoThermalAttributeRate"
    val nonFatalAttributeSampleRate = "BugsnagMonitor_nonFatalAttributeSampleRate"
    val nonFatalCriticalAttributeSampleRate = "BugsnagMonitor_nonFatalCriticalAttributeSampleRate"
    val nonFatalCriticalLogRate = "BugsnagMonitor_nonFatalCriticalLogRate"
    val javaSampleWhiteList = "BugsnagMonitor_javaSampleWhiteList"
    val nativeSampleWhiteList = "BugsnagMonitor_nativeSampleWhiteList"
    val anrSampleWhiteList = "BugsnagMonitor_anrSampleWhiteList"
    val rnSampleWhiteList = "BugsnagMonitor_rnSampleWhiteList"
    val nonFatalSampleWhiteList = "BugsnagMonitor_nonFatalSampleWhiteList"
    val anrDumpJavaStacktraceBlackList = "BugsnagMonitor_anrDumpJavaStacktraceBlackList"
    val disableAnrDumpMainStackTrace = "BugsnagMonitor_disableAnrDumpMainStackTrace"
    val getTimeOfErrorStart = "BugsnagMonitor_getTimeOfErrorStart"
    val mainThreadBlockFgThreshold = "BugsnagMonitor_mainThreadBlockFgThreshold"
    val mainThreadBlockBgThreshold = "BugsnagMonitor_mainThreadBlockBgThreshold"
    val closeShortMessage = "BugsnagMonitor_closeShortMessage"
    val notReportUnrealAnr = "BugsnagMonitor_notReportUnrealAnr"
    val shortMessageInChildThread = "BugsnagMonitor_shortMessageInChildThread"
    val repeatFromMyPid = "BugsnagMonitor_repeatFromMyPid"
    val anrLogDuration = "BugsnagMonitor_anrLogDuration"
    val anrLogTags = "BugsnagMonitor_anrLogTags"

    /**
     * Returns a new config object and never a partly filled shared one. Callers that used a prefix
     * in save must pass the identical prefix here, or every lookup misses and the fallbacks apply.
     */
    fun load(prefix: String = ""): CcmsApmConfig.BugsnagMonitor {
        // The constructor's values act as the fallbacks below, so any field that was never saved
        // keeps its constructor default.
        val bugsnagMonitor = CcmsApmConfig.BugsnagMonitor()
        bugsnagMonitor.apply {
            // The field's current value, which is still its constructor default, is passed as the
            // fallback. The elvis 0 is used only if decodeInt itself returns null; the other Int,
            // Boolean and Long fields below follow the same pattern.
            javaSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.javaSampleRate, default = javaSampleRate)
                ?: 0
            crashAttributeSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.crashAttributeSampleRate, default = crashAttributeSampleRate) ?: 0
            javaLogSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.javaLogSampleRate, default = javaLogSampleRate) ?: 0
            nativeSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nativeSampleRate, default = nativeSampleRate) ?: 0
            nativeLogSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nativeLogSampleRate, default = nativeLogSampleRate) ?: 0
            anrSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrSampleRate,default = anrSampleRate) ?:0
            anrAttributeSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrAttributeSampleRate,default = anrAttributeSampleRate) ?:0
            anrLogSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrLogSampleRate,default = anrLogSampleRate) ?:0

            // The count defaults to 0, so a never-saved map skips the loop and keeps its
            // constructor entries. A negative count gives an empty range and has the same effect.
            val anrVersionSampleListSize = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrVersionSampleList, default = 0) ?: 0
            for (i in 0 until anrVersionSampleListSize) {
                // Pair keys add an underscore after the prefix, unlike the count key. For prefix
                // "p", pair 2 is read from "p_" + key + "_key2" and "p_" + key + "_value2". With
                // an empty prefix they still start with "_", matching save.
                val key = CacheHelper.decodeInt("${prefix}_${BugsnagMonitorCache.anrVersionSampleList}_key$i", default = 0) ?: 0
                val value = CacheHelper.decodeInt("${prefix}_${BugsnagMonitorCache.anrVersionSampleList}_value$i", default = 0) ?: 0
                // Map plus pair builds a new map in which a repeated key replaces the earlier
                // value. Defaults not in the cache survive, and cached pairs win. Example: default
                // {1=10} with cached (1,20),(2,30) gives {1=20, 2=30}.
                anrVersionSampleList = anrVersionSampleList + (key to value)
            }

            // Boolean fields fall back to false only when decodeBoolean returns null; otherwise
            // the constructor default is the fallback.
            anrGoogleCall = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.anrGoogleCall, default = anrGoogleCall) ?: false
            rnSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.rnSampleRate,default = rnSampleRate) ?:0
            nonFatalRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalRate,default = nonFatalRate) ?:0
            nonFatalCriticalRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalCriticalRate,default = nonFatalCriticalRate) ?:0
            nonFatalVideoThermalRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalVideoThermalRate, default = nonFatalVideoThermalRate) ?:0
            nonFatalVideoThermalAttributeRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalVideoThermalAttributeRate, default = nonFatalVideoThermalAttributeRate) ?:0
            nonFatalAttributeSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalAttributeSampleRate, default = nonFatalAttributeSampleRate) ?:0
            nonFatalCriticalAttributeSampleRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalCriticalAttributeSampleRate, default = nonFatalCriticalAttributeSampleRate) ?:0
            nonFatalCriticalLogRate = CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalCriticalLogRate, default = nonFatalCriticalLogRate) ?:0
            // Unlike the map, each string list is rebuilt from an empty list, so the constructor's
            // list is always discarded. A missing or null count, or 0, yields an empty list. An
            // element with no cached value becomes "", so the list keeps the stored length.
            // Example: count 2 with only index 0 cached gives [value0, ""].
            javaSampleWhiteList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.javaSampleWhiteList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.javaSampleWhiteList}_$i", default = "") ?: "") } } }
            nativeSampleWhiteList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nativeSampleWhiteList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.nativeSampleWhiteList}_$i", default = "") ?: "") } } }
            anrSampleWhiteList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrSampleWhiteList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.anrSampleWhiteList}_$i", default = "") ?: "") } } }
            rnSampleWhiteList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.rnSampleWhiteList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.rnSampleWhiteList}_$i", default = "") ?: "") } } }
            nonFatalSampleWhiteList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.nonFatalSampleWhiteList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.nonFatalSampleWhiteList}_$i", default = "") ?: "") } } }
            anrDumpJavaStacktraceBlackList = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrDumpJavaStacktraceBlackList, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.anrDumpJavaStacktraceBlackList}_$i", default = "") ?: "") } } }
            disableAnrDumpMainStackTrace = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.disableAnrDumpMainStackTrace, default = disableAnrDumpMainStackTrace) ?: false
            // Long fields use decodeLong with the constructor value as the fallback and 0 on null.
            getTimeOfErrorStart = CacheHelper.decodeLong(prefix + BugsnagMonitorCache.getTimeOfErrorStart, default = getTimeOfErrorStart) ?: 0
            mainThreadBlockFgThreshold = CacheHelper.decodeLong(prefix + BugsnagMonitorCache.mainThreadBlockFgThreshold, default = mainThreadBlockFgThreshold) ?: 0
            mainThreadBlockBgThreshold = CacheHelper.decodeLong(prefix + BugsnagMonitorCache.mainThreadBlockBgThreshold, default = mainThreadBlockBgThreshold) ?: 0
            closeShortMessage = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.closeShortMessage, default = closeShortMessage) ?: false
            notReportUnrealAnr = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.notReportUnrealAnr, default = notReportUnrealAnr) ?: false
            shortMessageInChildThread = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.shortMessageInChildThread, default = shortMessageInChildThread) ?: false
            repeatFromMyPid = CacheHelper.decodeBoolean(prefix + BugsnagMonitorCache.repeatFromMyPid, default = repeatFromMyPid) ?: false
            anrLogDuration = CacheHelper.decodeLong(prefix + BugsnagMonitorCache.anrLogDuration, default = anrLogDuration) ?: 0L
            // Last field read, rebuilt from its stored count like the other string lists.
            anrLogTags = mutableListOf<String>().apply { CacheHelper.decodeInt(prefix + BugsnagMonitorCache.anrLogTags, default = 0)?.let { repeat(it) { i-> add(CacheHelper.decodeString("${prefix}_${BugsnagMonitorCache.anrLogTags}_$i", default = "") ?: "") } } }
        }
        return bugsnagMonitor
    }

    /**
     * Writes every field with the same key scheme load reads. Nothing is deleted first; each key
     * is simply overwritten. The prefix must match the one later passed to load.
     */
    fun save(bugsnagMonitor: CcmsApmConfig.BugsnagMonitor, prefix: String = "") {
        // Scalars are written under prefix + key with no extra underscore, mirroring the plain
        // decode calls in load.
        CacheHelper.encode(prefix + BugsnagMonitorCache.javaSampleRate, bugsnagMonitor.javaSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.crashAttributeSampleRate, bugsnagMonitor.crashAttributeSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.javaLogSampleRate, bugsnagMonitor.javaLogSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nativeSampleRate, bugsnagMonitor.nativeSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nativeLogSampleRate, bugsnagMonitor.nativeLogSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrSampleRate, bugsnagMonitor.anrSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrAttributeSampleRate, bugsnagMonitor.anrAttributeSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrLogSampleRate, bugsnagMonitor.anrLogSampleRate)

        // A null map is stored as count 0. load then skips its loop and returns the constructor
        // default map, not null.
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrVersionSampleList, bugsnagMonitor.anrVersionSampleList?.size ?: 0)
        // Indexes follow the map's iteration order, and load re-adds the pairs in that index
        // order. Pairs left at higher indexes by an earlier, larger save stay in the cache, but
        // load stops at the new count.
        bugsnagMonitor.anrVersionSampleList?.entries?.withIndex()?.forEach { (index, entry) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.anrVersionSampleList}_key$index", entry.key)
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.anrVersionSampleList}_value$index", entry.value)
        }

        CacheHelper.encode(prefix + BugsnagMonitorCache.anrGoogleCall, bugsnagMonitor.anrGoogleCall)
        CacheHelper.encode(prefix + BugsnagMonitorCache.rnSampleRate, bugsnagMonitor.rnSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalRate, bugsnagMonitor.nonFatalRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalCriticalRate, bugsnagMonitor.nonFatalCriticalRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalVideoThermalRate, bugsnagMonitor.nonFatalVideoThermalRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalVideoThermalAttributeRate, bugsnagMonitor.nonFatalVideoThermalAttributeRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalAttributeSampleRate, bugsnagMonitor.nonFatalAttributeSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalCriticalAttributeSampleRate, bugsnagMonitor.nonFatalCriticalAttributeSampleRate)
        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalCriticalLogRate, bugsnagMonitor.nonFatalCriticalLogRate)
        // Count first, then one string per index. A null list is written as count 0, which load
        // turns into an empty list rather than null or the default. Old elements past the new
        // count are not removed but are never read.
        CacheHelper.encode(prefix + BugsnagMonitorCache.javaSampleWhiteList, bugsnagMonitor.javaSampleWhiteList?.size ?: 0)
        bugsnagMonitor.javaSampleWhiteList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.javaSampleWhiteList}_${index}", value)
        }

        // Same count-then-elements layout; load's matching list line reads these indexes.
        CacheHelper.encode(prefix + BugsnagMonitorCache.nativeSampleWhiteList, bugsnagMonitor.nativeSampleWhiteList?.size ?: 0)
        bugsnagMonitor.nativeSampleWhiteList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.nativeSampleWhiteList}_${index}", value)
        }

        CacheHelper.encode(prefix + BugsnagMonitorCache.anrSampleWhiteList, bugsnagMonitor.anrSampleWhiteList?.size ?: 0)
        bugsnagMonitor.anrSampleWhiteList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.anrSampleWhiteList}_${index}", value)
        }

        CacheHelper.encode(prefix + BugsnagMonitorCache.rnSampleWhiteList, bugsnagMonitor.rnSampleWhiteList?.size ?: 0)
        bugsnagMonitor.rnSampleWhiteList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.rnSampleWhiteList}_${index}", value)
        }

        CacheHelper.encode(prefix + BugsnagMonitorCache.nonFatalSampleWhiteList, bugsnagMonitor.nonFatalSampleWhiteList?.size ?: 0)
        bugsnagMonitor.nonFatalSampleWhiteList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.nonFatalSampleWhiteList}_${index}", value)
        }

        // This list uses the same layout as the sample lists above, so load rebuilds it with the
        // same empty-list and "" rules.
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrDumpJavaStacktraceBlackList, bugsnagMonitor.anrDumpJavaStacktraceBlackList?.size ?: 0)
        bugsnagMonitor.anrDumpJavaStacktraceBlackList?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.anrDumpJavaStacktraceBlackList}_${index}", value)
        }

        // Write order does not matter to load, which reads every key independently by name.
        CacheHelper.encode(prefix + BugsnagMonitorCache.disableAnrDumpMainStackTrace, bugsnagMonitor.disableAnrDumpMainStackTrace)
        CacheHelper.encode(prefix + BugsnagMonitorCache.getTimeOfErrorStart, bugsnagMonitor.getTimeOfErrorStart)
        CacheHelper.encode(prefix + BugsnagMonitorCache.mainThreadBlockFgThreshold, bugsnagMonitor.mainThreadBlockFgThreshold)
        CacheHelper.encode(prefix + BugsnagMonitorCache.mainThreadBlockBgThreshold, bugsnagMonitor.mainThreadBlockBgThreshold)
        CacheHelper.encode(prefix + BugsnagMonitorCache.closeShortMessage, bugsnagMonitor.closeShortMessage)
        CacheHelper.encode(prefix + BugsnagMonitorCache.notReportUnrealAnr, bugsnagMonitor.notReportUnrealAnr)
        CacheHelper.encode(prefix + BugsnagMonitorCache.shortMessageInChildThread, bugsnagMonitor.shortMessageInChildThread)
        CacheHelper.encode(prefix + BugsnagMonitorCache.repeatFromMyPid, bugsnagMonitor.repeatFromMyPid)
        // Stored through the Long overload so load's decodeLong reads the same type back.
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrLogDuration, bugsnagMonitor.anrLogDuration)

        // Final list, saved with the count-then-elements layout that load's last line expects.
        CacheHelper.encode(prefix + BugsnagMonitorCache.anrLogTags, bugsnagMonitor.anrLogTags?.size ?: 0)
        bugsnagMonitor.anrLogTags?.withIndex()?.forEach { (index, value) ->
            CacheHelper.encode("${prefix}_${BugsnagMonitorCache.anrLogTags}_${index}", value)
        }
    }
}
