/*
 * Holding the queue's mutex, adds one line. If offer fails because the queue is full, it flushes,
 * retries the offer and closes the queue.
 */
package com.dalveren.apm.core.log

import kotlinx.coroutines.sync.withLock

class LogQueueCacheLogTask(private val logQueue: LogQueue, private val logInfo: String) {
    suspend fun run() {
        logQueue.mutex.withLock {
            val success = logQueue.queue.offer(logInfo)
            if (!success) {
                logQueue.flush()
                logQueue.queue.offer(logInfo)
                logQueue.close()
            }
        }
    }
}
