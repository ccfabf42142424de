/*
 * Persists one FocusWindowMonitor config to CacheHelper's key-value store and rebuilds it from
 * there. save writes every scalar field under the prefix joined directly to its key constant, and
 * writes each list or map as a count plus one entry per element. load reads the same keys back
 * into a freshly constructed config, using that config's own field values as fallbacks. The two
 * methods share no state beyond the store and the key constants, so they stay compatible only
 * while each field is written and read with the same key shape and value type. The prefix lets a
 * caller keep several stored copies apart.
 */
package com.dalveren.luban.ccms.caches.FocusWindowMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object FocusWindowMonitorCache {
    /**
     * Each constant is a key suffix, and the full key is the caller's prefix followed directly by
     * it. Renaming a constant makes values saved under the old name unreachable by load.
     */
    val sampleRate = "FocusWindowMonitor_sampleRate"
    val sampleWhiteList = "FocusWindowMonitor_sampleWhiteList"
    val virtualNavigationBar = "FocusWindowMonitor_virtualNavigationBar"
    val bindServiceTimes = "FocusWindowMonitor_bindServiceTimes"
    val timeoutThreshold = "FocusWindowMonitor_timeoutThreshold"
    val delayBindTime = "FocusWindowMonitor_delayBindTime"
    val optTimes = "FocusWindowMonitor_optTimes"
    val backKeyTimes = "FocusWindowMonitor_backKeyTimes"
    val inputDownTimes = "FocusWindowMonitor_inputDownTimes"
    val activityStartTimes = "FocusWindowMonitor_activityStartTimes"
    val activityResumeDuration = "FocusWindowMonitor_activityResumeDuration"
    val activityPauseDuration = "FocusWindowMonitor_activityPauseDuration"
    val darkModeWhiteList = "FocusWindowMonitor_darkModeWhiteList"
    val defaultDarkMode = "FocusWindowMonitor_defaultDarkMode"
    val pauseAfterFocusWindow = "FocusWindowMonitor_pauseAfterFocusWindow"
    val lowMemoryThreshold = "FocusWindowMonitor_lowMemoryThreshold"
    val specialModelMap = "FocusWindowMonitor_specialModelMap"
    val osVersionWhiteList = "FocusWindowMonitor_osVersionWhiteList"
    val pageBlackList = "FocusWindowMonitor_pageBlackList"
    val noteLog = "FocusWindowMonitor_noteLog"
    val supportP = "FocusWindowMonitor_supportP"
    val fixNonLaunch = "FocusWindowMonitor_fixNonLaunch"
    val nonColdTimeoutThreshold = "FocusWindowMonitor_nonColdTimeoutThreshold"
    val nonColdDelayBindTime = "FocusWindowMonitor_nonColdDelayBindTime"
    val startProcessThreshold = "FocusWindowMonitor_startProcessThreshold"
    val skipLiveStreaming = "FocusWindowMonitor_skipLiveStreaming"
    val skipSpecialPause = "FocusWindowMonitor_skipSpecialPause"
    val skipRedundantPause = "FocusWindowMonitor_skipRedundantPause"
    val focusWindowThreshold = "FocusWindowMonitor_focusWindowThreshold"
    val extraSampleRate = "FocusWindowMonitor_extraSampleRate"
    val extraMaxSize = "FocusWindowMonitor_extraMaxSize"

    // Key names are qualified here because the config's own properties share them.
    // Collections are stored as their size under the key, then one entry per "<prefix>_<key>_<index>".
    fun load(prefix: String = ""): CcmsApmConfig.FocusWindowMonitor {
        // apply runs on the new config, so every this.field read below is that field's constructor
        // value, passed as the decode fallback. The elvis after each decode then replaces a null
        // result with zero or false.
        return CcmsApmConfig.FocusWindowMonitor().apply {
            this.sampleRate =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.sampleRate}", this.sampleRate) ?: 0
            // The count comes from the unsuffixed key, and the items come from keys that add an
            // underscore after the prefix and an index. For example, prefix "a" and a two-item
            // list read the count from "aFocusWindowMonitor_sampleWhiteList" and the items from
            // "a_FocusWindowMonitor_sampleWhiteList_0" and "_1". With an empty prefix, the item
            // keys start with an underscore. A missing, zero or negative count gives an empty
            // list, because 0 until n is then empty.
            this.sampleWhiteList = ArrayList<String>().apply {
                val whiteListSize = CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.sampleWhiteList}", 0) ?: 0
                for (index in 0 until whiteListSize) {
                    // A missing or null element becomes an empty string rather than being dropped,
                    // so the list length always equals the stored count.
                    this.add(
                        CacheHelper.decodeString("${prefix}_${FocusWindowMonitorCache.sampleWhiteList}_$index", "")
                            ?: ""
                    )
                }
            }
            this.virtualNavigationBar =
                CacheHelper.decodeBoolean(
                    "$prefix${FocusWindowMonitorCache.virtualNavigationBar}",
                    this.virtualNavigationBar
                ) ?: false
            this.bindServiceTimes =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.bindServiceTimes}", this.bindServiceTimes) ?: 0
            // Long fields go through decodeLong and Int fields through decodeInt. Each must match
            // the type save wrote for that key, or the value is read under a different type than
            // it was stored.
            this.timeoutThreshold =
                CacheHelper.decodeLong("$prefix${FocusWindowMonitorCache.timeoutThreshold}", this.timeoutThreshold)
                    ?: 0L
            this.delayBindTime =
                CacheHelper.decodeLong("$prefix${FocusWindowMonitorCache.delayBindTime}", this.delayBindTime) ?: 0L
            this.optTimes = CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.optTimes}", this.optTimes) ?: 0
            this.backKeyTimes =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.backKeyTimes}", this.backKeyTimes) ?: 0
            this.inputDownTimes =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.inputDownTimes}", this.inputDownTimes) ?: 0
            this.activityStartTimes =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.activityStartTimes}", this.activityStartTimes)
                    ?: 0
            this.activityResumeDuration =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.activityResumeDuration}",
                    this.activityResumeDuration
                ) ?: 0L
            this.activityPauseDuration =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.activityPauseDuration}",
                    this.activityPauseDuration
                ) ?: 0L
            // Built the same way as sampleWhiteList, and it replaces whatever list the constructor
            // set, so no default entries survive.
            this.darkModeWhiteList = ArrayList<String>().apply {
                val whiteListSize = CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.darkModeWhiteList}", 0) ?: 0
                for (index in 0 until whiteListSize) {
                    this.add(
                        CacheHelper.decodeString("${prefix}_${FocusWindowMonitorCache.darkModeWhiteList}_$index", "")
                            ?: ""
                    )
                }
            }
            this.defaultDarkMode =
                CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.defaultDarkMode}", this.defaultDarkMode)
                    ?: false
            this.pauseAfterFocusWindow =
                CacheHelper.decodeBoolean(
                    "$prefix${FocusWindowMonitorCache.pauseAfterFocusWindow}",
                    this.pauseAfterFocusWindow
                ) ?: false
            this.lowMemoryThreshold =
                CacheHelper.decodeLong("$prefix${FocusWindowMonitorCache.lowMemoryThreshold}", this.lowMemoryThreshold)
                    ?: 0L
            // Map entries pair keys ending in key<index> and value<index>, with no separator
            // before the index. Each plus returns a new map holding the previous entries and one
            // more, so a repeated stored key keeps the value read last. Unlike the lists, entries
            // are added on top of the constructor's map rather than replacing it.
            val specialModelMapSize = CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.specialModelMap}", 0) ?: 0
            for (index in 0 until specialModelMapSize) {
                this.specialModelMap = this.specialModelMap.plus(
                    Pair(
                        CacheHelper.decodeString("${prefix}_${FocusWindowMonitorCache.specialModelMap}_key$index", "")
                            ?: "",
                        CacheHelper.decodeString("${prefix}_${FocusWindowMonitorCache.specialModelMap}_value$index", "")
                            ?: ""
                    )
                )
            }
            // Elements here are ints, read with decodeInt and a zero fallback, so a missing
            // version entry appears as 0 in the list.
            this.osVersionWhiteList = ArrayList<Int>().apply {
                val whiteListSize =
                    CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.osVersionWhiteList}", 0) ?: 0
                for (index in 0 until whiteListSize) {
                    this.add(
                        CacheHelper.decodeInt("${prefix}_${FocusWindowMonitorCache.osVersionWhiteList}_$index", 0)
                            ?: 0
                    )
                }
            }
            // Uses the same count-then-items layout as the other lists: the count key has no
            // underscore after the prefix, and the item keys do.
            this.pageBlackList = ArrayList<String>().apply {
                val blackListSize = CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.pageBlackList}", 0) ?: 0
                for (index in 0 until blackListSize) {
                    this.add(
                        CacheHelper.decodeString("${prefix}_${FocusWindowMonitorCache.pageBlackList}_$index", "")
                            ?: ""
                    )
                }
            }
            this.noteLog = CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.noteLog}", this.noteLog) ?: false
            this.supportP =
                CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.supportP}", this.supportP) ?: false
            this.fixNonLaunch =
                CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.fixNonLaunch}", this.fixNonLaunch) ?: false
            this.nonColdTimeoutThreshold =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.nonColdTimeoutThreshold}",
                    this.nonColdTimeoutThreshold
                ) ?: 0L
            this.nonColdDelayBindTime =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.nonColdDelayBindTime}",
                    this.nonColdDelayBindTime
                ) ?: 0L
            this.startProcessThreshold =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.startProcessThreshold}",
                    this.startProcessThreshold
                ) ?: 0L
            this.skipLiveStreaming =
                CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.skipLiveStreaming}", this.skipLiveStreaming)
                    ?: false
            this.skipSpecialPause =
                CacheHelper.decodeBoolean("$prefix${FocusWindowMonitorCache.skipSpecialPause}", this.skipSpecialPause)
                    ?: false
            this.skipRedundantPause =
                CacheHelper.decodeBoolean(
                    "$prefix${FocusWindowMonitorCache.skipRedundantPause}",
                    this.skipRedundantPause
                ) ?: false
            this.focusWindowThreshold =
                CacheHelper.decodeLong(
                    "$prefix${FocusWindowMonitorCache.focusWindowThreshold}",
                    this.focusWindowThreshold
                ) ?: 0L
            // These ints fall back to their constructor values like every other scalar here, and
            // then to 0 on a null result.
            this.extraSampleRate =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.extraSampleRate}", this.extraSampleRate) ?: 0
            this.extraMaxSize =
                CacheHelper.decodeInt("$prefix${FocusWindowMonitorCache.extraMaxSize}", this.extraMaxSize) ?: 0
        }

    }

    /**
     * Writes each scalar under prefix plus constant, and each collection as its size followed by
     * its elements. The static type of each value picks the encode overload, which must agree with
     * the decoder load uses. Nothing is deleted, so item keys beyond a shorter new list keep their
     * old values. load ignores them because it reads only up to the stored count.
     */
    fun save(focusWindowMonitor: CcmsApmConfig.FocusWindowMonitor, prefix: String = "") {
        CacheHelper.encode("$prefix$sampleRate", focusWindowMonitor.sampleRate)
        // A null list is stored as count 0 with no items, so load turns it into an empty list, not
        // null.
        CacheHelper.encode("$prefix$sampleWhiteList", focusWindowMonitor.sampleWhiteList?.size ?: 0)
        focusWindowMonitor.sampleWhiteList?.forEachIndexed { index, it ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$index", it)
        }

        CacheHelper.encode("$prefix$virtualNavigationBar", focusWindowMonitor.virtualNavigationBar)
        CacheHelper.encode("$prefix$bindServiceTimes", focusWindowMonitor.bindServiceTimes)
        CacheHelper.encode("$prefix$timeoutThreshold", focusWindowMonitor.timeoutThreshold)
        CacheHelper.encode("$prefix$delayBindTime", focusWindowMonitor.delayBindTime)
        CacheHelper.encode("$prefix$optTimes", focusWindowMonitor.optTimes)
        CacheHelper.encode("$prefix$backKeyTimes", focusWindowMonitor.backKeyTimes)
        CacheHelper.encode("$prefix$inputDownTimes", focusWindowMonitor.inputDownTimes)
        CacheHelper.encode("$prefix$activityStartTimes", focusWindowMonitor.activityStartTimes)
        CacheHelper.encode("$prefix$activityResumeDuration", focusWindowMonitor.activityResumeDuration)
        CacheHelper.encode("$prefix$activityPauseDuration", focusWindowMonitor.activityPauseDuration)
        CacheHelper.encode("$prefix$darkModeWhiteList", focusWindowMonitor.darkModeWhiteList?.size ?: 0)
        focusWindowMonitor.darkModeWhiteList?.forEachIndexed { index, it ->
            CacheHelper.encode("${prefix}_${darkModeWhiteList}_$index", it)
        }

        CacheHelper.encode("$prefix$defaultDarkMode", focusWindowMonitor.defaultDarkMode)
        CacheHelper.encode("$prefix$pauseAfterFocusWindow", focusWindowMonitor.pauseAfterFocusWindow)
        CacheHelper.encode("$prefix$lowMemoryThreshold", focusWindowMonitor.lowMemoryThreshold)
        CacheHelper.encode("$prefix$specialModelMap", focusWindowMonitor.specialModelMap?.size ?: 0)
        // Entries are numbered in the map's iteration order, and load rebuilds them pairwise by
        // index, so key<i> and value<i> are always written together. The (key, value)
        // destructuring works because Map.Entry provides component functions.
        focusWindowMonitor.specialModelMap?.entries?.forEachIndexed { index, (key, value) ->
            CacheHelper.encode("${prefix}_${specialModelMap}_key$index", key)
            CacheHelper.encode("${prefix}_${specialModelMap}_value$index", value)
        }

        // Items are written as the list's element values, and load reads each one back with
        // decodeInt, so the element type here must stay Int.
        CacheHelper.encode("$prefix$osVersionWhiteList", focusWindowMonitor.osVersionWhiteList?.size ?: 0)
        focusWindowMonitor.osVersionWhiteList?.forEachIndexed { index, it ->
            CacheHelper.encode("${prefix}_${osVersionWhiteList}_$index", it)
        }

        CacheHelper.encode("$prefix$pageBlackList", focusWindowMonitor.pageBlackList?.size ?: 0)
        focusWindowMonitor.pageBlackList?.forEachIndexed { index, it ->
            CacheHelper.encode("${prefix}_${pageBlackList}_$index", it)
        }

        // The remaining flags, longs and ints mirror the load block field for field. A new field
        // needs a line here and a matching decode in load with the same key and type.
        CacheHelper.encode("$prefix$noteLog", focusWindowMonitor.noteLog)
        CacheHelper.encode("$prefix$supportP", focusWindowMonitor.supportP)
        CacheHelper.encode("$prefix$fixNonLaunch", focusWindowMonitor.fixNonLaunch)
        CacheHelper.encode("$prefix$nonColdTimeoutThreshold", focusWindowMonitor.nonColdTimeoutThreshold)
        CacheHelper.encode("$prefix$nonColdDelayBindTime", focusWindowMonitor.nonColdDelayBindTime)
        CacheHelper.encode("$prefix$startProcessThreshold", focusWindowMonitor.startProcessThreshold)
        CacheHelper.encode("$prefix$skipLiveStreaming", focusWindowMonitor.skipLiveStreaming)
        CacheHelper.encode("$prefix$skipSpecialPause", focusWindowMonitor.skipSpecialPause)
        CacheHelper.encode("$prefix$skipRedundantPause", focusWindowMonitor.skipRedundantPause)
        CacheHelper.encode("$prefix$focusWindowThreshold", focusWindowMonitor.focusWindowThreshold)
        CacheHelper.encode("$prefix$extraSampleRate", focusWindowMonitor.extraSampleRate)
        CacheHelper.encode("$prefix$extraMaxSize", focusWindowMonitor.extraMaxSize)
    }
}
