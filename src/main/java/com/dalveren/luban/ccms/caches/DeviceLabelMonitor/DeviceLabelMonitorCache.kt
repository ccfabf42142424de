/*
 * Saves a DeviceLabelMonitor config to key-value storage through CacheHelper and rebuilds it,
 * building every key by putting a prefix in front of a fixed field name. The nested condition goes
 * to ScoreTaskConditionCache under a prefix derived from this one. The white list is stored as a
 * count plus one indexed key per entry. Load must therefore get the same prefix that save used.
 */
package com.dalveren.luban.ccms.caches.DeviceLabelMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.ccms.caches.DeviceLabelMonitor.ScoreTaskCondition.ScoreTaskConditionCache

object DeviceLabelMonitorCache {
    val sampleRate = "DeviceLabelMonitor_sampleRate"
    val updateInterval = "DeviceLabelMonitor_updateInterval"
    val scoreTaskOn = "DeviceLabelMonitor_scoreTaskOn"
    val condition = "DeviceLabelMonitor_condition"
    val sampleWhiteList = "DeviceLabelMonitor_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.DeviceLabelMonitor {
        val instance = CcmsApmConfig.DeviceLabelMonitor()
        // When a key is missing, each field falls back to the default already set on a fresh
        // instance. A null decode becomes 0 or false.
        instance.sampleRate = CacheHelper.decodeInt(prefix + sampleRate, instance.sampleRate) ?: 0
        instance.updateInterval = CacheHelper.decodeInt(prefix + updateInterval, instance.updateInterval) ?: 0
        instance.scoreTaskOn = CacheHelper.decodeBoolean(prefix + scoreTaskOn, instance.scoreTaskOn) ?: false
        // With an empty prefix, the nested keys look like "_DeviceLabelMonitor_condition" followed
        // directly by "ScoreTaskCondition_startHour".
        instance.condition =
            ScoreTaskConditionCache.load("${prefix}_${condition}")

        instance.sampleWhiteList = mutableListOf<String>().apply {
            // The count key has no underscore after the prefix, but the entry keys do. A missing
            // count reads as 0 and yields an empty list, never null.
            repeat(CacheHelper.decodeInt(prefix + sampleWhiteList, 0) ?: 0) {
                add(
                    CacheHelper.decodeString(
                        "${prefix}_${sampleWhiteList}_${it}",
                        ""
                    ) ?: ""
                )
            }
        }

        return instance
    }

    fun save(deviceLabelMonitor: CcmsApmConfig.DeviceLabelMonitor, prefix: String = "") {
        CacheHelper.encode(prefix + sampleRate, deviceLabelMonitor.sampleRate)
        CacheHelper.encode(prefix + updateInterval, deviceLabelMonitor.updateInterval)
        CacheHelper.encode(prefix + scoreTaskOn, deviceLabelMonitor.scoreTaskOn)

        ScoreTaskConditionCache.save(
            deviceLabelMonitor.condition, "${prefix}_${condition}"
        )

        // A null list is stored as count 0, so it loads back as an empty list. Entries past the
        // stored count are never read.
        CacheHelper.encode(prefix + sampleWhiteList, deviceLabelMonitor.sampleWhiteList?.size ?: 0)
        deviceLabelMonitor.sampleWhiteList?.forEachIndexed { index, s ->
            CacheHelper.encode(
                "${prefix}_${sampleWhiteList}_$index",
                s
            )
        }
    }
}
