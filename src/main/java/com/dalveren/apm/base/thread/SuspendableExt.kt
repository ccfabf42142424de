package com.dalveren.apm.base.thread

import com.dalveren.apm.base.api.module.ModuleTask
import com.dalveren.apm.base.api.module.ext.SuspendStartable
import com.dalveren.apm.base.task.ApmTask

/**
 * Runs the task's suspending work: an [ApmTask]'s preparation and watchdog, a [SuspendStartable]'s
 * start.
 */
suspend fun ModuleTask.runSuspendable() {
    val task = this
    if (task is ApmTask) {
        task.beforeRun()
        task.runWatchDog()
    }
    if (task is SuspendStartable) {
        task.start()
    }
}
