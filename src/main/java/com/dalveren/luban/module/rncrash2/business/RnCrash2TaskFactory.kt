/*
 * Builds the "RN_CRASH2" task from the RN crash toggle and the RN crash monitor config; when it
 * runs it uploads the RN crash events that earlier runs left in the cache.
 */
package com.dalveren.luban.module.rncrash2.business

import com.dalveren.luban.api.rncrash2.RnCrash2ModuleApi
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.threads.CoroutineDispatchers

class RnCrash2TaskFactory(enabled: Boolean, config: CcmsApmConfig.RnCrash2Monitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "RN_CRASH2"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            val api = SpearRegistry.providers()[RnCrash2ModuleApi::class.java]?.invoke() as? RnCrash2ModuleApi ?: return
            CoroutineDispatchers.launch(CoroutineDispatchers.ioDispatcher) { api.reportExistsData() }
        }
    }
}
