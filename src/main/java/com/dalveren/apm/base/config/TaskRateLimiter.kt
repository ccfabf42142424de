/*
 * Counts each module's uses per calendar day and refuses once the module's dailyLimit from the
 * runtime task config is passed. The count is held in memory together with its day, and every
 * third call it is saved to the given PrefsStore as "day_count". A new process therefore resumes
 * from the last saved multiple of three. allow is synchronized, so the read, increment and store
 * for a module are never interleaved.
 */
package com.dalveren.apm.base.config

import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.sp.PrefsStore
import com.dalveren.apm.filecache.service.common.DateFormatter
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * 监控方案频控
 */
object TaskRateLimiter {

    private val monitorSummary = ConcurrentHashMap<String, Int>()
    private val monitorDay = ConcurrentHashMap<String, String>()
    private val dayFormatter = DateFormatter("yyyyMMdd")

    @Synchronized
    fun allow(moduleName: String, prefsStore: PrefsStore): Boolean {
        val timesSpKey = moduleName + "_today_times"
        // 1.1 存储日期与数量,用"_"连接，如："20220121_10"
        val configMap = ApmRuntimeState.config.taskConfig
        val config = configMap[moduleName]
        if (config != null) {
            val nowDay = dayFormatter.format(Date())
            // 1.2 当前内存中最新的计数
            var times = if (monitorDay[moduleName] == nowDay) monitorSummary[moduleName] ?: -1 else -1
            if (times < 0) {
                // 1.3 从sp值获取当前最新的数量
                val timesSpStr = prefsStore.getString(timesSpKey, nowDay + "_" + 0)
                if (timesSpStr != null && timesSpStr.split("_").first() == nowDay) {
                    // 2.1 存储的是当前天的数据，获取数量
                    times = timesSpStr.split("_").last().toInt()
                } else {
                    // 2.2. 存储的是其他天的数据，从0开始
                    times = 0
                }
            }
            // 3. 计数加1
            monitorSummary[moduleName] = ++times
            monitorDay[moduleName] = nowDay
            // 4. 每收集3个存储一次
            if (times % 3 == 0) {
                prefsStore.putString(timesSpKey, "${nowDay}_${times}").apply()
            }
            // With dailyLimit 10, the tenth call of the day returns true and the eleventh returns
            // false. A limit of -1 or lower never refuses.
            return config.dailyLimit <= -1 ||
                    config.dailyLimit >= times
        }
        // A module with no task config is always allowed and is not counted.
        return true
    }
}
