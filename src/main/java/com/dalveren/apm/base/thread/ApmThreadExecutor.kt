/*
 * The gate of the APM SDK's background work: jobs queued before the SDK has started wait here
 * until ApmInit calls start().
 */
package com.dalveren.apm.base.thread

import kotlinx.coroutines.CompletableDeferred

class ApmThreadExecutor {

    val ready: CompletableDeferred<Unit> = CompletableDeferred()

    /** Lets every waiting and later job run; calling it again does nothing. */
    fun start() {
        ready.complete(Unit)
    }

    val isStarted: Boolean
        get() = ready.isCompleted

    suspend fun awaitReady() {
        ready.await()
    }
}
