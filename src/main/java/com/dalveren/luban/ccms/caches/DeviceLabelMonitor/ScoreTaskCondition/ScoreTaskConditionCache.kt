/*
 * Stores a ScoreTaskCondition's hour window and four check flags under keys made by putting a
 * prefix in front of fixed names, and reads them back into a fresh instance.
 * DeviceLabelMonitorCache calls it with a prefix derived from its own. Load only finds the values
 * if it gets the same prefix that save used.
 */
package com.dalveren.luban.ccms.caches.DeviceLabelMonitor.ScoreTaskCondition

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object ScoreTaskConditionCache {
    val startHour = "ScoreTaskCondition_startHour"
    val endHour = "ScoreTaskCondition_endHour"
    val checkTime = "ScoreTaskCondition_checkTime"
    val checkBattery = "ScoreTaskCondition_checkBattery"
    val checkScreenOn = "ScoreTaskCondition_checkScreenOn"
    val checkTemperature = "ScoreTaskCondition_checkTemperature"

    fun load(prefix: String = ""): CcmsApmConfig.DeviceLabelMonitor.ScoreTaskCondition {
        val instance = CcmsApmConfig.DeviceLabelMonitor.ScoreTaskCondition()
        // Missing keys keep the instance's default value. A null decode gives 0 for the hours and
        // false for the flags.
        instance.startHour = CacheHelper.decodeInt(prefix + startHour, instance.startHour) ?: 0
        instance.endHour = CacheHelper.decodeInt(prefix + endHour, instance.endHour) ?: 0

        instance.checkTime = CacheHelper.decodeBoolean(prefix + checkTime, instance.checkTime) ?: false
        instance.checkBattery = CacheHelper.decodeBoolean(prefix + checkBattery, instance.checkBattery) ?: false
        instance.checkScreenOn = CacheHelper.decodeBoolean(prefix + checkScreenOn, instance.checkScreenOn) ?: false
        instance.checkTemperature = CacheHelper.decodeBoolean(prefix + checkTemperature, instance.checkTemperature) ?: false
        return instance
    }

    fun save(scoreTaskCondition: CcmsApmConfig.DeviceLabelMonitor.ScoreTaskCondition, prefix: String = "") {
        // Each field is written under exactly the key that load reads for it, so the two key lists
        // must stay in step.
        CacheHelper.encode(prefix + startHour, scoreTaskCondition.startHour)
        CacheHelper.encode(prefix + endHour, scoreTaskCondition.endHour)

        CacheHelper.encode(prefix + checkTime, scoreTaskCondition.checkTime)
        CacheHelper.encode(prefix + checkBattery, scoreTaskCondition.checkBattery)
        CacheHelper.encode(prefix + checkScreenOn, scoreTaskCondition.checkScreenOn)
        CacheHelper.encode(prefix + checkTemperature, scoreTaskCondition.checkTemperature)

    }
}
