package com.dalveren.app.ui.setting.ForbiddenZone.network

import com.dalveren.app.apm.network.data.NetworkLog

/**
 * The latest network logs, oldest first, for HttpDebugLogsActivity. The network monitor adds each
 * finished request; only the last MAX_LOGS are kept.
 */
object NetworkLogStore {
    private const val MAX_LOGS = 200

    private val logs = ArrayDeque<NetworkLog>()

    @JvmStatic
    @Synchronized
    fun add(log: NetworkLog) {
        if (logs.size == MAX_LOGS) {
            logs.removeFirst()
        }
        logs.addLast(log)
    }

    /** A copy, so later adds don't change a list already handed out. */
    @Synchronized
    fun getAll(): List<NetworkLog> = logs.toList()
}
