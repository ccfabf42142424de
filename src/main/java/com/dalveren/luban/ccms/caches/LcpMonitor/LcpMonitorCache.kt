/*
 * Stores one LcpMonitor config object in a key-value cache and reads it back, using CacheHelper's
 * typed encode and decode calls. The object holds one key name per config field. save writes every
 * field under the prefix plus that key, and load builds a fresh LcpMonitor and reads each field
 * back from the same keys, so the two methods must stay in step field by field. Lists and the one
 * map are stored flat, as a count plus one entry per index. The prefix lets several separate
 * copies of the config share one store without their keys colliding.
 */
package com.dalveren.luban.ccms.caches.LcpMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

/**
 * Both load and save use these key names. Renaming a key moves where its value is stored, so
 * anything written under the old name is no longer read back.
 */
object LcpMonitorCache {
    /**
     * Each string below is the storage key for the LcpMonitor field of the same name. For a list,
     * the key holds the count, and the same key with an extra leading underscore and an index
     * suffix holds each element.
     */
    val sampleRate = "LcpMonitor_sampleRate"
    val bannerToggle = "LcpMonitor_bannerToggle"
    val diffPercentWidth = "LcpMonitor_diffPercentWidth"
    val diffPercentHeight = "LcpMonitor_diffPercentHeight"
    val diffPercentY = "LcpMonitor_diffPercentY"
    val sampleWhiteList = "LcpMonitor_sampleWhiteList"
    val sequenceSampleRate = "LcpMonitor_sequenceSampleRate"
    val sequenceTimeInterval = "LcpMonitor_sequenceTimeInterval"
    val sequenceCollectInterval = "LcpMonitor_sequenceCollectInterval"
    val sequenceMaxCount = "LcpMonitor_sequenceMaxCount"
    val sequencePeriodEnable = "LcpMonitor_sequencePeriodEnable"
    val sequencePeriodInterval = "LcpMonitor_sequencePeriodInterval"
    val sequenceScreenShotSampleRate = "LcpMonitor_sequenceScreenShotSampleRate"
    val sequenceScreenShotWhiteList = "LcpMonitor_sequenceScreenShotWhiteList"

    val removeImageSdkRestriction = "LcpMonitor_removeImageSdkRestriction"
    val collectTextView = "LcpMonitor_collectTextView"
    val collectVideoView = "LcpMonitor_collectVideoView"
    val collectWebView = "LcpMonitor_collectWebView"
    val blankScreenTime = "LcpMonitor_blankScreenTime"
    val notCollectSequenceRepeatedly = "LcpMonitor_notCollectSequenceRepeatedly"
    val forceCollectLastSequence = "LcpMonitor_forceCollectLastSequence"
    val accuracyOptimization = "LcpMonitor_accuracyOptimization"
    val listenEditTextChanged = "LcpMonitor_listenEditTextChanged"
    val calOverlappingArea = "LcpMonitor_calOverlappingArea"
    val fullyRenderedWhiteList = "LcpMonitor_fullyRenderedWhiteList"
    val fullyRenderedSampleRate = "LcpMonitor_fullyRenderedSampleRate"
    val fullyRenderedOverlappingArea = "LcpMonitor_fullyRenderedOverlappingArea"
    val fullyRenderedConfig = "LcpMonitor_fullyRenderedConfig"
    val tabViewBlackList = "LcpMonitor_tabViewBlackList"

    val routerInfoSampleRate = "LcpMonitor_routerInfoSampleRate"
    val transferPageList = "LcpMonitor_transferPageList"

    val uploadLaunch2 = "LcpMonitor_uploadLaunch2"

    val recoverScenarioSampleRate = "LcpMonitor_recoverScenarioSampleRate"
    val unionLaunchSampleToggle = "LcpMonitor_unionLaunchSampleToggle"

    val extraSampleRate = "LcpMonitor_extraSampleRate"
    val extraMaxSize = "LcpMonitor_extraMaxSize"

    /**
     * Starts from a default-built LcpMonitor and overwrites each field from the cache. Each scalar
     * passes the field's current default as the decode fallback, and a null decode result becomes
     * 0, 0.0, 0L or false rather than that default. Lists are always rebuilt as new non-null
     * lists, so a list saved as null loads back as an empty list.
     */
    fun load(prefix: String = ""): CcmsApmConfig.LcpMonitor {
        val lcpMonitor = CcmsApmConfig.LcpMonitor()
        // With prefix "p" this reads key "pLcpMonitor_sampleRate". No separator is added between
        // prefix and key for scalar and count keys.
        lcpMonitor.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, lcpMonitor.sampleRate) ?: 0
        lcpMonitor.bannerToggle = CacheHelper.decodeBoolean(prefix + bannerToggle, lcpMonitor.bannerToggle) ?: false
        lcpMonitor.diffPercentWidth = CacheHelper.decodeDouble(prefix + diffPercentWidth, lcpMonitor.diffPercentWidth) ?: 0.0
        lcpMonitor.diffPercentHeight = CacheHelper.decodeDouble(prefix + diffPercentHeight, lcpMonitor.diffPercentHeight) ?: 0.0
        lcpMonitor.diffPercentY = CacheHelper.decodeDouble(prefix + diffPercentY, lcpMonitor.diffPercentY) ?: 0.0
        // The count is read from prefix + key and the elements from prefix + "_" + key + "_" + i.
        // With an empty prefix, a three-entry list lives at LcpMonitor_sampleWhiteList and at
        // _LcpMonitor_sampleWhiteList_0 through _2, which is the same layout save writes.
        val sampleWhiteList = mutableListOf<String>()
        // This local list has the same name as the key property, so the key must be qualified with
        // LcpMonitorCache here; an unqualified name would refer to the list. A missing count
        // yields 0, the loop is skipped, and the field becomes an empty list.
        val sampleWhiteListSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.sampleWhiteList, 0) ?: 0
        // Only indices below the stored count are read, so entries at higher indices left over
        // from a longer list saved earlier are ignored.
        repeat(sampleWhiteListSize) { i ->
            val activity = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.sampleWhiteList + "_" + i, "") ?: ""
            sampleWhiteList.add(activity)
        }
        lcpMonitor.sampleWhiteList = sampleWhiteList
        // The sequence scalars follow the same rule: the default is the fallback, and a null
        // result collapses to zero or false.
        lcpMonitor.sequenceSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.sequenceSampleRate, lcpMonitor.sequenceSampleRate) ?: 0
        lcpMonitor.sequenceTimeInterval = CacheHelper.decodeLong(prefix + LcpMonitorCache.sequenceTimeInterval, lcpMonitor.sequenceTimeInterval) ?: 0
        lcpMonitor.sequenceCollectInterval = CacheHelper.decodeLong(prefix + LcpMonitorCache.sequenceCollectInterval, lcpMonitor.sequenceCollectInterval) ?: 0
        lcpMonitor.sequenceMaxCount = CacheHelper.decodeInt(prefix + LcpMonitorCache.sequenceMaxCount, lcpMonitor.sequenceMaxCount) ?: 0
        lcpMonitor.sequencePeriodEnable = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.sequencePeriodEnable, lcpMonitor.sequencePeriodEnable) ?: false
        lcpMonitor.sequencePeriodInterval = CacheHelper.decodeLong(prefix + LcpMonitorCache.sequencePeriodInterval, lcpMonitor.sequencePeriodInterval) ?: 0
        lcpMonitor.sequenceScreenShotSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.sequenceScreenShotSampleRate, lcpMonitor.sequenceScreenShotSampleRate) ?: 0
        // Uses the same count-plus-indexed layout as the sample whitelist, under its own key.
        val sequenceScreenShotWhiteList = mutableListOf<String>()
        val sequenceScreenShotWhiteListSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.sequenceScreenShotWhiteList, 0) ?: 0
        repeat(sequenceScreenShotWhiteListSize) { i ->
            val activity = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.sequenceScreenShotWhiteList + "_" + i, "") ?: ""
            sequenceScreenShotWhiteList.add(activity)
        }
        lcpMonitor.sequenceScreenShotWhiteList = sequenceScreenShotWhiteList
        // Each flag falls back to the default from the freshly built object; only a null decode
        // result forces false.
        lcpMonitor.removeImageSdkRestriction = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.removeImageSdkRestriction, lcpMonitor.removeImageSdkRestriction) ?: false
        lcpMonitor.collectTextView = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.collectTextView, lcpMonitor.collectTextView) ?: false
        lcpMonitor.collectVideoView = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.collectVideoView, lcpMonitor.collectVideoView) ?: false
        lcpMonitor.collectWebView = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.collectWebView, lcpMonitor.collectWebView) ?: false
        lcpMonitor.blankScreenTime = CacheHelper.decodeLong(prefix + LcpMonitorCache.blankScreenTime, lcpMonitor.blankScreenTime) ?: 0L
        lcpMonitor.notCollectSequenceRepeatedly = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.notCollectSequenceRepeatedly, lcpMonitor.notCollectSequenceRepeatedly) ?: false
        lcpMonitor.forceCollectLastSequence = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.forceCollectLastSequence, lcpMonitor.forceCollectLastSequence) ?: false
        lcpMonitor.accuracyOptimization = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.accuracyOptimization, lcpMonitor.accuracyOptimization) ?: false
        lcpMonitor.listenEditTextChanged = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.listenEditTextChanged, lcpMonitor.listenEditTextChanged) ?: false
        lcpMonitor.calOverlappingArea = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.calOverlappingArea, lcpMonitor.calOverlappingArea) ?: false

        // The Tmp suffix keeps this local list apart from the key property of the same name, which
        // the earlier list blocks handle by qualifying the key instead.
        val fullyRenderedWhiteListTmp = mutableListOf<String>()
        val fullyRenderedWhiteListSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.fullyRenderedWhiteList, 0) ?: 0
        repeat(fullyRenderedWhiteListSize) { i ->
            val activity = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.fullyRenderedWhiteList + "_" + i, "") ?: ""
            fullyRenderedWhiteListTmp.add(activity)
        }
        lcpMonitor.fullyRenderedWhiteList = fullyRenderedWhiteListTmp
        lcpMonitor.fullyRenderedSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.fullyRenderedSampleRate, lcpMonitor.fullyRenderedSampleRate) ?: 0
        lcpMonitor.fullyRenderedOverlappingArea = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.fullyRenderedOverlappingArea, lcpMonitor.fullyRenderedOverlappingArea) ?: false
        // The map's count key has no leading underscore, while its entry keys do, matching the
        // list layout.
        val fullyRenderedConfigSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.fullyRenderedConfig, 0) ?: 0
        // cached entries are added on top of the default config
        repeat(fullyRenderedConfigSize) { i ->
            val key = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.fullyRenderedConfig + "_key" + i, "") ?: ""
            val value = CacheHelper.decodeLong(prefix + "_" + LcpMonitorCache.fullyRenderedConfig + "_value" + i, 0L) ?: 0L
            // Adding a pair to a map returns a new map with that key set. A cached key therefore
            // replaces its default value, while default keys absent from the cache survive. For
            // example, defaults {a=1} with cached {a=5, b=2} load as {a=5, b=2}. If two indices
            // hold the same key, the later one wins.
            lcpMonitor.fullyRenderedConfig = lcpMonitor.fullyRenderedConfig + (key to value)
        }

        // The tab view blacklist uses the same layout as the other lists: count first, then
        // elements read by index.
        val tabViewBlackListTmp = mutableListOf<String>()
        val tabViewBlackListSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.tabViewBlackList, 0) ?: 0
        repeat(tabViewBlackListSize) { i ->
            val activity = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.tabViewBlackList + "_" + i, "") ?: ""
            tabViewBlackListTmp.add(activity)
        }
        lcpMonitor.tabViewBlackList = tabViewBlackListTmp
        lcpMonitor.routerInfoSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.routerInfoSampleRate, lcpMonitor.routerInfoSampleRate) ?: 0
        // The transfer page list is rebuilt the same way and ends up empty when no count is
        // stored.
        val transferPageListTmp = mutableListOf<String>()
        val transferPageListSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.transferPageList, 0) ?: 0
        repeat(transferPageListSize) { i ->
            val activity = CacheHelper.decodeString(prefix + "_" + LcpMonitorCache.transferPageList + "_" + i, "") ?: ""
            transferPageListTmp.add(activity)
        }
        lcpMonitor.transferPageList = transferPageListTmp
        // The remaining scalars use the same fallback-then-null-collapse rule as the fields above.
        lcpMonitor.uploadLaunch2 = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.uploadLaunch2, lcpMonitor.uploadLaunch2) ?: false
        lcpMonitor.recoverScenarioSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.recoverScenarioSampleRate, lcpMonitor.recoverScenarioSampleRate) ?: 0
        lcpMonitor.unionLaunchSampleToggle = CacheHelper.decodeBoolean(prefix + LcpMonitorCache.unionLaunchSampleToggle, lcpMonitor.unionLaunchSampleToggle) ?: false

        lcpMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + LcpMonitorCache.extraSampleRate, lcpMonitor.extraSampleRate) ?: 0
        lcpMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + LcpMonitorCache.extraMaxSize, lcpMonitor.extraMaxSize) ?: 0
        // A new object is built on every call, so separate callers never share mutable state
        // through the returned config.
        return lcpMonitor
    }

    /**
     * Only writes, never reads or deletes. Each list's count is written before its entries, and a
     * null list is stored as count 0 with no entries. Index entries beyond a shorter new count
     * stay in the store, but load reads only up to the count, so it never sees them.
     */
    fun save(lcpMonitor: CcmsApmConfig.LcpMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + LcpMonitorCache.sampleRate, lcpMonitor.sampleRate)
        CacheHelper.encode(prefix + LcpMonitorCache.bannerToggle, lcpMonitor.bannerToggle)
        CacheHelper.encode(prefix + LcpMonitorCache.diffPercentWidth, lcpMonitor.diffPercentWidth)
        CacheHelper.encode(prefix + LcpMonitorCache.diffPercentHeight, lcpMonitor.diffPercentHeight)
        CacheHelper.encode(prefix + LcpMonitorCache.diffPercentY, lcpMonitor.diffPercentY)
        val sampleWhiteList = lcpMonitor.sampleWhiteList
        // A null list writes count 0, which load turns into an empty list.
        CacheHelper.encode(prefix + LcpMonitorCache.sampleWhiteList, sampleWhiteList?.size ?: 0)
        // The index order here sets the order in which load rebuilds the list, so list order
        // survives a round trip.
        sampleWhiteList?.forEachIndexed { index, activity ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.sampleWhiteList + "_" + index, activity)
        }
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceSampleRate, lcpMonitor.sequenceSampleRate)
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceTimeInterval, lcpMonitor.sequenceTimeInterval)
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceCollectInterval, lcpMonitor.sequenceCollectInterval)
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceMaxCount, lcpMonitor.sequenceMaxCount)
        CacheHelper.encode(prefix + LcpMonitorCache.sequencePeriodEnable, lcpMonitor.sequencePeriodEnable)
        CacheHelper.encode(prefix + LcpMonitorCache.sequencePeriodInterval, lcpMonitor.sequencePeriodInterval)
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceScreenShotSampleRate, lcpMonitor.sequenceScreenShotSampleRate)
        val sequenceScreenShotWhiteList = lcpMonitor.sequenceScreenShotWhiteList
        // The element keys get the leading underscore after the prefix, exactly as load expects.
        CacheHelper.encode(prefix + LcpMonitorCache.sequenceScreenShotWhiteList, sequenceScreenShotWhiteList?.size ?: 0)
        sequenceScreenShotWhiteList?.forEachIndexed { index, activity ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.sequenceScreenShotWhiteList + "_" + index, activity)
        }
        CacheHelper.encode(prefix + LcpMonitorCache.removeImageSdkRestriction, lcpMonitor.removeImageSdkRestriction)
        CacheHelper.encode(prefix + LcpMonitorCache.collectTextView, lcpMonitor.collectTextView)
        CacheHelper.encode(prefix + LcpMonitorCache.collectVideoView, lcpMonitor.collectVideoView)
        CacheHelper.encode(prefix + LcpMonitorCache.collectWebView, lcpMonitor.collectWebView)
        CacheHelper.encode(prefix + LcpMonitorCache.blankScreenTime, lcpMonitor.blankScreenTime)
        CacheHelper.encode(prefix + LcpMonitorCache.notCollectSequenceRepeatedly, lcpMonitor.notCollectSequenceRepeatedly)
        CacheHelper.encode(prefix + LcpMonitorCache.forceCollectLastSequence, lcpMonitor.forceCollectLastSequence)
        CacheHelper.encode(prefix + LcpMonitorCache.accuracyOptimization, lcpMonitor.accuracyOptimization)
        CacheHelper.encode(prefix + LcpMonitorCache.listenEditTextChanged, lcpMonitor.listenEditTextChanged)
        CacheHelper.encode(prefix + LcpMonitorCache.calOverlappingArea, lcpMonitor.calOverlappingArea)

        val fullyRenderedWhiteList = lcpMonitor.fullyRenderedWhiteList
        // The count is written even when the list is null, so a previously stored longer count is
        // always overwritten.
        CacheHelper.encode(prefix + LcpMonitorCache.fullyRenderedWhiteList, fullyRenderedWhiteList?.size ?: 0)
        fullyRenderedWhiteList?.forEachIndexed { index, activity ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.fullyRenderedWhiteList + "_" + index, activity)
        }
        CacheHelper.encode(prefix + LcpMonitorCache.fullyRenderedSampleRate, lcpMonitor.fullyRenderedSampleRate)
        CacheHelper.encode(prefix + LcpMonitorCache.fullyRenderedOverlappingArea, lcpMonitor.fullyRenderedOverlappingArea)
        val fullyRenderedConfig = lcpMonitor.fullyRenderedConfig
        // Writing the entry count first lets load know how many key and value pairs to read.
        CacheHelper.encode(prefix + LcpMonitorCache.fullyRenderedConfig, fullyRenderedConfig?.size ?: 0)
        // Entries are numbered in the map's iteration order. An entry's key and value share an
        // index so load can pair them again, and because load merges them into the defaults, the
        // order affects only which index each entry gets.
        fullyRenderedConfig?.entries?.forEachIndexed { index, entry ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.fullyRenderedConfig + "_key" + index, entry.key)
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.fullyRenderedConfig + "_value" + index, entry.value)
        }

        val tabViewBlackList = lcpMonitor.tabViewBlackList
        // Same pattern as the other lists: count under the bare key, elements under the
        // underscore-prefixed indexed keys.
        CacheHelper.encode(prefix + LcpMonitorCache.tabViewBlackList, tabViewBlackList?.size ?: 0)
        tabViewBlackList?.forEachIndexed { index, activity ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.tabViewBlackList + "_" + index, activity)
        }
        CacheHelper.encode(prefix + LcpMonitorCache.routerInfoSampleRate, lcpMonitor.routerInfoSampleRate)
        val transferPageList = lcpMonitor.transferPageList
        // The transfer page list count and elements are written under keys that load reads in the
        // same shape.
        CacheHelper.encode(prefix + LcpMonitorCache.transferPageList, transferPageList?.size ?: 0)
        transferPageList?.forEachIndexed { index, activity ->
            CacheHelper.encode(prefix + "_" + LcpMonitorCache.transferPageList + "_" + index, activity)
        }
        CacheHelper.encode(prefix + LcpMonitorCache.uploadLaunch2, lcpMonitor.uploadLaunch2)
        CacheHelper.encode(prefix + LcpMonitorCache.recoverScenarioSampleRate, lcpMonitor.recoverScenarioSampleRate)
        CacheHelper.encode(prefix + LcpMonitorCache.unionLaunchSampleToggle, lcpMonitor.unionLaunchSampleToggle)

        CacheHelper.encode(prefix + LcpMonitorCache.extraSampleRate, lcpMonitor.extraSampleRate)
        // The key set and field order here mirror load. A new LcpMonitor field needs a key
        // constant, a line here and a matching line in load, or it will not survive a round trip.
        CacheHelper.encode(prefix + LcpMonitorCache.extraMaxSize, lcpMonitor.extraMaxSize)
    }
}
