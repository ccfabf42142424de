/*
 * Builds the "FPS" task from the FPS toggle and the UI monitor config.
 */
package com.dalveren.luban.module.fps.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class FpsTaskFactory(enabled: Boolean, config: CcmsApmConfig.UiMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "FPS"

    override fun createTask(property: TaskProperty): BaseTask = FpsTask(property)
}
