/*
 * Builds the "RNLag" task from the RN lag toggle and the RN lag monitor config.
 */
package com.dalveren.luban.module.rnlag.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class RNLagTaskRunner(enabled: Boolean, config: CcmsApmConfig.RNLagMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "RNLag"

    override fun createTask(property: TaskProperty): BaseTask = RNLagTask(property)
}
