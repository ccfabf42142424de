/*
 * Builds the "NON_FATAL" task from the non-fatal toggle and the bugsnag monitor config; when it
 * runs it uploads the non-fatal events that earlier runs left in the cache.
 */
package com.dalveren.luban.module.nonfatal.business

import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers

class NonFatalTask(enabled: Boolean, config: CcmsApmConfig.BugsnagMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "NON_FATAL"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            val api = SpearRegistry.providers()[NonFatalModuleApi::class.java]?.invoke() as? NonFatalModuleApi ?: return
            CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { api.reportExistsData() }
        }
    }
}
