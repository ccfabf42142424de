/*
 * Builds the "LAUNCH" task from the host's launch toggle and the launch monitor config.
 */
package com.dalveren.luban.module.launch.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty
import com.dalveren.luban.toggle.ToggleDataClass

class LaunchTaskFactory(toggles: ToggleDataClass, config: CcmsApmConfig.LaunchMonitor?) :
    TaskFactory(toggles.isLaunchEnabled(), config) {

    override fun taskName(): String = "LAUNCH"

    override fun createTask(property: TaskProperty): BaseTask = LaunchTask(property)
}
