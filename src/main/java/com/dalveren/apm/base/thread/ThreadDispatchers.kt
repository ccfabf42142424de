/*
 * The coroutine dispatchers the APM SDK runs its work on. The upper-case names are the ones a
 * module's DispatchType maps to; the lower-case ones name the SDK's own jobs.
 */
package com.dalveren.apm.base.thread

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

object ThreadDispatchers {

    @JvmField
    val DEFAULT: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val COMPUTE: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val SINGLE: CoroutineDispatcher = singleThread("apm-single")

    /** Jobs of the SDK itself (startup, lifecycle), run one after the other. */
    @JvmField
    val apmDispatcher: CoroutineDispatcher = singleThread("apm-main")

    @JvmField
    val io: CoroutineDispatcher = IO

    @JvmField
    val background: CoroutineDispatcher = DEFAULT

    /** Config requests and their answers. */
    @JvmField
    val interactor: CoroutineDispatcher = singleThread("apm-interactor")

    /** Checks on a watched thread; kept apart so a blocked pool cannot delay them. */
    @JvmField
    val watchDog: CoroutineDispatcher = singleThread("apm-watchdog")

    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    private fun singleThread(name: String): CoroutineDispatcher =
        Executors.newSingleThreadExecutor { r -> Thread(r, name).apply { isDaemon = true } }
            .asCoroutineDispatcher()
}
