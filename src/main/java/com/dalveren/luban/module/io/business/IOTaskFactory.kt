/*
 * Builds the "IO" task from the IO monitor toggle and its remote config.
 */
package com.dalveren.luban.module.io.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class IOTaskFactory(enabled: Boolean, config: CcmsApmConfig.IOMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "IO"

    override fun createTask(property: TaskProperty): BaseTask = IOTask(property)
}
