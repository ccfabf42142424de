/*
 * Saves and restores one ReasonTypeRate through CacheHelper under a prefix chosen by the caller,
 * which ApplicationExitMonitorCache sets per list element. Scalars go at prefix + key, and the
 * whitelist is a count plus entries at prefix + "_" + key + "_" + index.
 */
package com.dalveren.luban.ccms.caches.ApplicationExitMonitor.ReasonTypeRate

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object ReasonTypeRateCache {

    val reasonType = "ReasonTypeRate_reasonType"
    val sampleRate = "ReasonTypeRate_sampleRate"
    val sampleWhiteList = "ReasonTypeRate_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.ApplicationExitMonitor.ReasonTypeRate {
        val ret = CcmsApmConfig.ApplicationExitMonitor.ReasonTypeRate()
        ret.reasonType = CacheHelper.decodeInt(prefix + reasonType, ret.reasonType) ?: 0
        ret.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, ret.sampleRate) ?: 0
        ret.sampleWhiteList =
                ArrayList<String>().apply {
                    // With prefix "P" and a stored count of 2, this reads
                    // "P_ReasonTypeRate_sampleWhiteList_0" and
                    // "P_ReasonTypeRate_sampleWhiteList_1"; with no count, the list comes back
                    // empty.
                    repeat(CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0) { index ->
                        add(CacheHelper.decodeString(prefix + "_" + sampleWhiteList + "_" + index, "") ?: "")
                    }
                }
        return ret
    }

    fun save(reasonTypeRate: CcmsApmConfig.ApplicationExitMonitor.ReasonTypeRate, prefix: String = "") {
        CacheHelper.encode(prefix + reasonType, reasonTypeRate.reasonType)
        CacheHelper.encode(prefix + sampleRate, reasonTypeRate.sampleRate)
        // A null whitelist is saved as count 0 with no element entries.
        CacheHelper.encode(prefix + sampleWhiteList, reasonTypeRate.sampleWhiteList?.size ?: 0)
        reasonTypeRate.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(prefix + "_" + sampleWhiteList + "_" + index, s)
        }
    }

}
