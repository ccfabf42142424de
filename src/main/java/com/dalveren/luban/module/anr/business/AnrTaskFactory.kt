/*
 * Builds the "ANR" task from the ANR toggle and the bugsnag monitor config.
 */
package com.dalveren.luban.module.anr.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

internal class AnrTaskFactory(enabled: Boolean, config: CcmsApmConfig.BugsnagMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "ANR"

    override fun createTask(property: TaskProperty): BaseTask = AnrTask(property)
}
