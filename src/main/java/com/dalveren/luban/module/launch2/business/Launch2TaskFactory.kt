/*
 * Builds the "LAUNCH2" task from the launch2 toggle and the launch monitor config.
 */
package com.dalveren.luban.module.launch2.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class Launch2TaskFactory(enabled: Boolean, config: CcmsApmConfig.Launch2Monitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "LAUNCH2"

    override fun createTask(property: TaskProperty): BaseTask = Launch2Task(property)
}
