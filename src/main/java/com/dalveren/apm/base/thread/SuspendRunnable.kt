package com.dalveren.apm.base.thread

import com.dalveren.apm.base.api.module.ext.ModuleExtension
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Work run again and again, every [ModuleExtension.getIntervalMillis] ms, while it is supported
 * and enabled.
 */
interface SuspendRunnable : ModuleExtension {
    suspend fun run()
}

/** Starts the repeated runs of [runnable] in the background; returns at once. */
fun runSuspendRunnable(runnable: SuspendRunnable) {
    GlobalScope.launch(ThreadDispatchers.background) {
        while (isActive) {
            if (runnable.isSupported && runnable.isEnabled) runnable.run()
            delay(runnable.intervalMillis)
        }
    }
}
