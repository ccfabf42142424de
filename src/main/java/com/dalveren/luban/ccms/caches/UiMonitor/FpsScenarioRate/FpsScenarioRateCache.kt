/*
 * Loads and saves one FpsScenarioRate config through CacheHelper, keeping each field under the
 * field's key name with an optional prefix in front. The whitelist is stored as a count under its
 * own key plus one string per entry, so load must read the count first to know how many entries to
 * fetch, and save writes the count even when the list is null.
 */
package com.dalveren.luban.ccms.caches.UiMonitor.FpsScenarioRate

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object FpsScenarioRateCache {
    val scenario = "FpsScenarioRate_scenario"
    val sampleRate = "FpsScenarioRate_sampleRate"
    val sampleWhiteList = "FpsScenarioRate_sampleWhiteList"

    /**
     * Values that CacheHelper returns as null fall back to an empty string or 0. A missing count
     * therefore yields an empty whitelist.
     */
    fun load(prefix: String = ""): CcmsApmConfig.UiMonitor.FpsScenarioRate {
        return CcmsApmConfig.UiMonitor.FpsScenarioRate().apply {
            this.scenario = CacheHelper.decodeString(prefix + FpsScenarioRateCache.scenario, this.scenario) ?: ""
            this.sampleRate = CacheHelper.decodeInt(prefix + FpsScenarioRateCache.sampleRate, this.sampleRate) ?: 0
            this.sampleWhiteList = ArrayList<String>().apply {
                // The count key is prefix plus name, but entry keys put underscores between the
                // parts. With prefix "a", the count is read from
                // "aFpsScenarioRate_sampleWhiteList" and entry 0 from
                // "a_FpsScenarioRate_sampleWhiteList_0"; save builds both keys the same way.
                val size = CacheHelper.decodeInt(prefix + FpsScenarioRateCache.sampleWhiteList, 0) ?: 0
                for (i in 0 until size) {
                    this.add(CacheHelper.decodeString("${prefix}_${FpsScenarioRateCache.sampleWhiteList}_${i}", "") ?: "")
                }
            }
        }
    }

    fun save(fpsScenarioRate: CcmsApmConfig.UiMonitor.FpsScenarioRate, prefix: String = "") {
        CacheHelper.encode(prefix + scenario, fpsScenarioRate.scenario)
        CacheHelper.encode(prefix + sampleRate, fpsScenarioRate.sampleRate)
        // A null whitelist is written as count 0, so a later load returns an empty list rather
        // than null.
        CacheHelper.encode(prefix + sampleWhiteList, fpsScenarioRate.sampleWhiteList?.size ?: 0)
        fpsScenarioRate.sampleWhiteList?.forEachIndexed { i, op ->
            CacheHelper.encode("${prefix}_${sampleWhiteList}_$i", op)
        }
    }
}
