package com.dalveren.shopeetracker.manager

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The tracker's two threads: data (cache reads/writes, scheduling) and network (sending).
 */
object ExecutorsManager {
    private val dataExecutor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "tracker-data").apply { isDaemon = true } }
    }
    private val networkExecutor: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "tracker-network").apply { isDaemon = true } }
    }

    fun getDataService(): ScheduledExecutorService = dataExecutor

    fun getNetworkService(): ScheduledExecutorService = networkExecutor
}
