package com.dalveren.apm.core.log

import kotlinx.coroutines.sync.withLock

/**
 * Flushes and then closes the queue under its mutex, so no cache task can offer in between.
 */
class LogQueueFlushTask(private val logQueue: LogQueue) {
    suspend fun run() {
        logQueue.mutex.withLock {
            logQueue.flush()
            logQueue.close()
        }
    }
}
