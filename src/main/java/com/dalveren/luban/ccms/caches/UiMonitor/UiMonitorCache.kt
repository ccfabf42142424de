/*
 * Persists a UI monitoring config to a key-value cache and rebuilds it from that cache, using a
 * flat key layout. save writes every scalar under prefix plus its key constant. For each list it
 * first writes the element count under that key, then writes each element under a separate indexed
 * key. load reads the count first and then that many indexed entries, so a config round-trips only
 * when both calls use the same prefix. Scenario rate entries are delegated to FpsScenarioRateCache
 * with a longer prefix, nesting their keys under this config's keys.
 */
package com.dalveren.luban.ccms.caches.UiMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.UiMonitor.FpsScenarioRate.FpsScenarioRateCache

object UiMonitorCache {

    /**
     * These constants are key names, not values; both load and save put the caller's prefix in
     * front, so one set of names can serve several stored configs.
     */
    val sampleRate = "UiMonitor_sampleRate"

    val fpsMinThreshold = "UiMonitor_fpsMinThreshold"

    val fpsCollectInternal = "UiMonitor_fpsCollectInternal"

    val uiLagThreshold = "UiMonitor_uiLagThreshold"

    val triggerFrameGraphThreshold = "UiMonitor_triggerFrameGraphThreshold"

    val frameGraphType = "UiMonitor_frameGraphType"

    val enableDumpFastStack = "UiMonitor_enableDumpFastStack"

    val noDetectScrollingPageList = "UiMonitor_noDetectScrollingPageList"

    val sampleWhiteList = "UiMonitor_sampleWhiteList"

    val bucketList = "UiMonitor_bucketList"

    val scenarioSampleRates = "UiMonitor_scenarioSampleRates"

    val singleScrollPages = "UiMonitor_singleScrollPages"

    val singleScrollLength = "UiMonitor_singleScrollLength"

    val singleScrollStringLength = "UiMonitor_singleScrollStringLength"

    val singleScrollSample = "UiMonitor_singleScrollSample"

    val extraSampleRate = "UiMonitor_extraSampleRate"

    val extraMaxSize = "UiMonitor_extraMaxSize"

    /**
     * Starts from a freshly constructed UiMonitor, so any key absent from the cache keeps that
     * object's default value.
     */
    fun load(prefix: String = ""): CcmsApmConfig.UiMonitor {
        val uiMonitor = CcmsApmConfig.UiMonitor()
        // The current field value is passed as the decode default. The elvis zero applies only
        // when decoding itself yields null.
        uiMonitor.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, uiMonitor.sampleRate) ?: 0
        uiMonitor.fpsMinThreshold = CacheHelper.decodeInt(prefix + fpsMinThreshold, uiMonitor.fpsMinThreshold) ?: 0
        uiMonitor.fpsCollectInternal = CacheHelper.decodeLong(prefix + fpsCollectInternal, uiMonitor.fpsCollectInternal) ?: 0L
        uiMonitor.uiLagThreshold = CacheHelper.decodeLong(prefix + uiLagThreshold, uiMonitor.uiLagThreshold) ?: 0L
        uiMonitor.triggerFrameGraphThreshold = CacheHelper.decodeLong(prefix + triggerFrameGraphThreshold, uiMonitor.triggerFrameGraphThreshold) ?: 0L
        uiMonitor.frameGraphType = CacheHelper.decodeInt(prefix + frameGraphType, uiMonitor.frameGraphType) ?: 0
        uiMonitor.enableDumpFastStack = CacheHelper.decodeBoolean(prefix + enableDumpFastStack, uiMonitor.enableDumpFastStack) ?: false

        // The count lives under prefix + key and element i under prefix + "_" + key + "_" + i;
        // with an empty prefix, element 0 of this list is read from
        // "_UiMonitor_noDetectScrollingPageList_0". A missing count gives 0 and an empty list.
        uiMonitor.noDetectScrollingPageList = mutableListOf<String>().apply {
            var length = CacheHelper.decodeInt(prefix + noDetectScrollingPageList, 0) ?: 0
            for (index in (0 until length)) {
                add(CacheHelper.decodeString(prefix + "_" + noDetectScrollingPageList + "_" + index, "") ?: "")
            }
        }

        uiMonitor.sampleWhiteList = mutableListOf<String>().apply {
            var length = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
            for (index in (0 until length)) {
                add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + index, "") ?: "")
            }
        }

        uiMonitor.bucketList = mutableListOf<Float>().apply {
            var length = CacheHelper.decodeInt(prefix + bucketList, 0) ?: 0
            for (index in (0 until length)) {
                // An index below the stored count whose entry is absent becomes 0f rather than
                // being skipped, so the list length always equals the count.
                add(CacheHelper.decodeFloat(prefix + "_" + bucketList + "_" + index, 0f) ?: 0f)
            }
        }

        uiMonitor.scenarioSampleRates = mutableListOf<CcmsApmConfig.UiMonitor.FpsScenarioRate>().apply {
            var length = CacheHelper.decodeInt(prefix + scenarioSampleRates, 0) ?: 0
            for (index in (0 until length)) {
                // Each entry gets its own prefix; with an empty prefix, entry 2 loads under
                // "_UiMonitor_scenarioSampleRates_2", and FpsScenarioRateCache appends its own
                // keys to that.
                add(FpsScenarioRateCache.load(prefix + "_" + scenarioSampleRates + "_" + index))
            }
        }

        uiMonitor.singleScrollPages = mutableListOf<String>().apply {
            var length = CacheHelper.decodeInt(prefix + singleScrollPages, 0) ?: 0
            for (index in (0 until length)) {
                add(CacheHelper.decodeString(prefix + "_" + singleScrollPages + "_" + index, "") ?: "")
            }
        }

        uiMonitor.singleScrollLength = CacheHelper.decodeInt(prefix + singleScrollLength, uiMonitor.singleScrollLength) ?: 0
        uiMonitor.singleScrollStringLength = CacheHelper.decodeInt(prefix + singleScrollStringLength, uiMonitor.singleScrollStringLength) ?: 0
        uiMonitor.singleScrollSample = CacheHelper.decodeInt(prefix + singleScrollSample, uiMonitor.singleScrollSample) ?: 0
        uiMonitor.extraSampleRate = CacheHelper.decodeInt(prefix + extraSampleRate, uiMonitor.extraSampleRate) ?: 0
        uiMonitor.extraMaxSize = CacheHelper.decodeInt(prefix + extraMaxSize, uiMonitor.extraMaxSize) ?: 0

        return uiMonitor
    }

    /**
     * Must mirror load's key layout exactly: counts under the plain keys, elements under the
     * "_"-joined indexed keys, and the same prefix.
     */
    fun save(uiMonitor: CcmsApmConfig.UiMonitor, prefix: String = "") {

        CacheHelper.encode(prefix + this.sampleRate, uiMonitor.sampleRate)
        CacheHelper.encode(prefix + this.fpsMinThreshold, uiMonitor.fpsMinThreshold)
        CacheHelper.encode(prefix + this.fpsCollectInternal, uiMonitor.fpsCollectInternal)
        CacheHelper.encode(prefix + this.uiLagThreshold, uiMonitor.uiLagThreshold)
        CacheHelper.encode(prefix + this.triggerFrameGraphThreshold, uiMonitor.triggerFrameGraphThreshold)
        CacheHelper.encode(prefix + this.frameGraphType, uiMonitor.frameGraphType)
        CacheHelper.encode(prefix + this.enableDumpFastStack, uiMonitor.enableDumpFastStack)
        // A null list stores count 0, so load later returns an empty list, not null.
        CacheHelper.encode(prefix + this.noDetectScrollingPageList, uiMonitor.noDetectScrollingPageList?.size ?: 0)
        uiMonitor.noDetectScrollingPageList?.let {
            for (i in it.indices) {
                // Entries left from an earlier, longer list are not removed. load never reaches
                // them because it stops at the newly written count.
                CacheHelper.encode(prefix + "_" + this.noDetectScrollingPageList + "_" + i, it[i])
            }
        }
        CacheHelper.encode(prefix + this.sampleWhiteList, uiMonitor.sampleWhiteList?.size ?: 0)
        uiMonitor.sampleWhiteList?.let {
            for (i in it.indices) {
                CacheHelper.encode(prefix + "_" + this.sampleWhiteList + "_" + i, it[i])
            }
        }

        CacheHelper.encode(prefix + this.bucketList, uiMonitor.bucketList?.size ?: 0)
        uiMonitor.bucketList?.let {
            for (i in it.indices) {
                // Written as Float so the stored type matches the decodeFloat call in load.
                CacheHelper.encode(prefix + "_" + this.bucketList + "_" + i, it[i].toFloat())
            }
        }

        CacheHelper.encode(prefix + this.scenarioSampleRates, uiMonitor.scenarioSampleRates?.size ?: 0)
        uiMonitor.scenarioSampleRates?.let {
            for (i in it.indices) {
                // Uses the same per-entry prefix that load passes to FpsScenarioRateCache.load,
                // keeping nested keys aligned.
                FpsScenarioRateCache.save(it[i], prefix + "_" + this.scenarioSampleRates + "_" + i)
            }
        }

        CacheHelper.encode(prefix + this.singleScrollPages, uiMonitor.singleScrollPages?.size ?: 0)
        uiMonitor.singleScrollPages?.let {
            for (i in it.indices) {
                CacheHelper.encode(prefix + "_" + this.singleScrollPages + "_" + i, it[i])
            }
        }

        // These scalars have no count or index keys. Each one is stored directly under prefix +
        // key, matching the plain decode calls in load.
        CacheHelper.encode(prefix + this.singleScrollLength, uiMonitor.singleScrollLength)
        CacheHelper.encode(prefix + this.singleScrollStringLength, uiMonitor.singleScrollStringLength)
        CacheHelper.encode(prefix + this.singleScrollSample, uiMonitor.singleScrollSample)
        CacheHelper.encode(prefix + this.extraSampleRate, uiMonitor.extraSampleRate)
        CacheHelper.encode(prefix + this.extraMaxSize, uiMonitor.extraMaxSize)


    }
}
