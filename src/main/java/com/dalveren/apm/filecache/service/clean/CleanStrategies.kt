package com.dalveren.apm.filecache.service.clean

object CleanStrategies {

    /** Keeps a week of files, cleaned when the cache is fetched. */
    @JvmStatic
    fun defaultStrategy(): CleanStrategy = CleanStrategyBuilder.build(TriggerType.FETCH, 7)

    @JvmStatic
    fun defaultStrategies(): List<CleanStrategy> = listOf(defaultStrategy())
}
