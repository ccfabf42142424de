package com.dalveren.apm.base.task

import com.dalveren.apm.base.api.module.ModuleContext

/**
 * A module task that starts its repeated reporting when it starts.
 */
abstract class BaseTask(context: ModuleContext) : ApmTask(context) {

    abstract suspend fun repeatReport()

    override suspend fun onStart() {
        repeatReport()
    }
}
