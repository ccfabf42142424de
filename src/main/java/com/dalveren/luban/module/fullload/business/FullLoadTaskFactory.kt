/*
 * Builds the "FullLoad" task from the SDK switch and the full load monitor config.
 */
package com.dalveren.luban.module.fullload.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class FullLoadTaskFactory(enabled: Boolean, config: CcmsApmConfig.FullLoadMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "FullLoad"

    override fun createTask(property: TaskProperty): BaseTask = FullLoadTask(property)
}
