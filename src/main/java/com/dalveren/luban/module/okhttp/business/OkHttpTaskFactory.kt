/*
 * Builds the "OKHTTP" task from the OkHttp toggle and the network monitor config; while the task
 * runs, the interceptors record the calls they see.
 */
package com.dalveren.luban.module.okhttp.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.okhttp.business.manager.ProcessManager
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class OkHttpTaskFactory(enabled: Boolean, config: CcmsApmConfig.NetworkMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "OKHTTP"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            ProcessManager.started = true
        }
    }
}
