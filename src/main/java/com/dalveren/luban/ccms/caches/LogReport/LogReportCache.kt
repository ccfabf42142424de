/*
 * Stores the log report settings in CacheHelper and reads them back: two sample rates, two poll
 * intervals and a string list. load copies each stored value onto a default
 * CcmsApmConfig.LogReport, and save writes the same prefixed keys. Calls that share a prefix
 * therefore read and write one shared copy.
 */
package com.dalveren.luban.ccms.caches.LogReport

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object LogReportCache {
    val sampleRate = "LogReport_sampleRate"
    val pullTrackSampleRate = "LogReport_pullTrackSampleRate"
    val pollPullConfigInterval = "LogReport_pollPullConfigInterval"
    val pollRetryLogTaskInterval = "LogReport_pollRetryLogTaskInterval"
    val sampleWhiteList = "LogReport_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.LogReport {
        val config = CcmsApmConfig.LogReport()
        config.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, config.sampleRate) ?: 0
        config.pullTrackSampleRate = CacheHelper.decodeInt(prefix + pullTrackSampleRate, config.pullTrackSampleRate) ?: 0
        // Both poll intervals are Longs read with decodeLong. Each falls back to 0L if decodeLong
        // returns null.
        config.pollPullConfigInterval = CacheHelper.decodeLong(prefix + pollPullConfigInterval, config.pollPullConfigInterval) ?: 0L
        config.pollRetryLogTaskInterval = CacheHelper.decodeLong(prefix + pollRetryLogTaskInterval, config.pollRetryLogTaskInterval) ?: 0L
        config.sampleWhiteList = run {
            val result = mutableListOf<String>()
            // The size key is the bare prefixed name. Without it the loop does not run and the
            // list is empty.
            val listSize = CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0
            for (j in 0 until listSize) {
                // With prefix "p", entry 0 is read from "p_LogReport_sampleWhiteList_0". A missing
                // entry becomes an empty string.
                result.add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + j, "") ?: "")
            }
            result
        }
        return config
    }

    fun save(logReport: CcmsApmConfig.LogReport, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, logReport.sampleRate)
        CacheHelper.encode(prefix + pullTrackSampleRate, logReport.pullTrackSampleRate)
        CacheHelper.encode(prefix + pollPullConfigInterval, logReport.pollPullConfigInterval)
        CacheHelper.encode(prefix + pollRetryLogTaskInterval, logReport.pollRetryLogTaskInterval)
        // Lists are stored as their size plus one entry per index
        CacheHelper.encode(prefix + LogReportCache.sampleWhiteList, logReport.sampleWhiteList?.size ?: 0)
        // Only indexes below the new size are rewritten. Older entries past that point stay in the
        // cache, but load never reaches them.
        logReport.sampleWhiteList?.forEachIndexed { i, s ->
            CacheHelper.encode(prefix + "_" + LogReportCache.sampleWhiteList + "_" + i, s)
        }
    }
}
