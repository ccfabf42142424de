/*
 * Holds fixed settings for message types: a threshold for each type ID from 2 to 6, byte caps of
 * 200 KB for one cache file and 10 MB for all cache files, and legacy IDs 0 and 1.
 */
package com.dalveren.shopeetracker.strategy

object EventTypeStrategyManager {
    // 提供不同消息类型的控制策略
    val dic = mapOf<Int, EventTypeStrategy>(
        2 to EventTypeStrategy(threshold = 30),
        3 to EventTypeStrategy(threshold = 5),
        4 to EventTypeStrategy(threshold = 1),
        5 to EventTypeStrategy(threshold = 5),
        6 to EventTypeStrategy(threshold = 30)
    )

    //单个缓存文件大小，单位byte,默认200kb
    const val singMaxByte = 200 * 1024

    //所有缓存文件大小（不包含本地事件历史文件），单位byte，默认10mb
    const val totalMaxBytes = 10 * 1024 * 1024
    // 旧版本ID
    val legacyIds = listOf<Int>(0, 1)

    // 新版本消息类型
    val sendIds: List<Int>
        get() = dic.map { it -> it.key }

}
