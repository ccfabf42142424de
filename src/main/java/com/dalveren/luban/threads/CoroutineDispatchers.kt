/*
 * The LuBan coroutine scope (a supervisor, so one failing job does not cancel the others) and the
 * dispatchers its jobs use.
 */
package com.dalveren.luban.threads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineDispatchers {

    val ioDispatcher: CoroutineDispatcher
        get() = ThreadPools.dispatcher

    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + ThreadPools.coroutine + CoroutineExceptionHandler { _, e -> ThreadErrorReporter.report(e) }
    )

    fun launch(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job {
        return scope.launch(dispatcher, block = block)
    }
}
