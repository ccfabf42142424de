/*
 * Reports the latest cached OkHttp and TCP metrics through reportInfo as a module extension that
 * declares a 60-second interval and reports itself as disabled.
 */
package com.dalveren.apm.net.repeat

import com.dalveren.apm.base.api.module.ext.ModuleExtension
import com.dalveren.apm.base.api.module.ext.SuspendStartable
import com.dalveren.apm.base.task.reportInfo
import com.dalveren.apm.base.thread.SuspendRunnable
import com.dalveren.apm.base.thread.runSuspendRunnable
import com.dalveren.apm.net.meta.OkHttpCache
import com.dalveren.apm.net.meta.OkTcpCache
import java.util.concurrent.atomic.AtomicBoolean

internal object RepeatReporter : ModuleExtension, SuspendStartable, SuspendRunnable {

    private val running = AtomicBoolean()

    override fun isSupported() = true

    override fun isEnabled() = false

    override suspend fun run() {
        // Each cache is reported only when latest() returns a value.
        OkHttpCache.latest()?.also { reportInfo(it) }
        OkTcpCache.latest()?.also { reportInfo(it) }
    }

    override fun getIntervalMillis() = 60_000L

    override suspend fun start() {
        // compareAndSet lets only the first start() call launch the runnable, and every later call
        // does nothing.
        if (running.compareAndSet(false, true)) {
            runSuspendRunnable(this)
        }
    }
}
