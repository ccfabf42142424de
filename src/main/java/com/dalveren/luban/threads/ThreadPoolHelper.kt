/*
 * Runs a block on a scheduled executor after a delay in milliseconds; a failure of the block is
 * printed, not thrown into the executor.
 */
package com.dalveren.luban.threads

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ThreadPoolHelper {

    fun schedule(executor: ScheduledExecutorService, delayMs: Long, block: () -> Unit): ScheduledFuture<*> {
        return executor.schedule({
            runCatching(block).exceptionOrNull()?.let { ExceptionReporter.report(it) }
        }, delayMs, TimeUnit.MILLISECONDS)
    }
}
