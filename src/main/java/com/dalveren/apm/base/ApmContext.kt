/*
 * Exposes the runtime config and enabled flag, which live in ApmRuntimeState, and runs named tasks
 * once support is ready and the module is allowed.
 */
package com.dalveren.apm.base

import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.support.SupportProvider
import com.dalveren.apm.base.thread.ThreadDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ApmContext {

    var config: UserConfig
        get() = ApmRuntimeState.config
        set(v) { ApmRuntimeState.config = v }

    var enabled: Boolean
        get() = ApmRuntimeState.isEnabled
        set(v) { ApmRuntimeState.isEnabled = v }

    /**
     * Returns as soon as the coroutine is launched. The block runs later on apmDispatcher, only
     * after readySignal completes and isModuleAllowed passes; otherwise the task is skipped, with
     * a debug log.
     */
    suspend fun ensureTask(taskName: String, block: () -> Unit) {
        GlobalScope.launch(ThreadDispatchers.apmDispatcher) {
            SupportProvider.readySignal().await()

            if (ApmRuntimeState.isModuleAllowed(taskName)) {
                block()
            } else {
                if (ApmLog.levelValue >= ApmLogState.DEBUG.value) {
                    ApmLog.logger.debug("ApmContext", "[ensureTask] name:$taskName disable")
                }
            }
        }
    }

}
