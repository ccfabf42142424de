/*
 * Builds the "OKTCP" task from the TCP task toggle and the TCP network monitor config; while the
 * task runs, the TCP interceptors report what they see.
 */
package com.dalveren.luban.module.tcp

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class TcpTaskFactory(enabled: Boolean, config: CcmsApmConfig.TcpNetworkMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "OKTCP"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            started = true
        }
    }

    companion object {
        @Volatile
        var started = false
            private set
    }
}
