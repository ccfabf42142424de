/*
 * Builds the "CUSTOM_DASHBOARD" task: when it runs it draws the sampling of every dashboard event
 * type of the config (sampledTypes).
 */
package com.dalveren.luban.module.custom.business.customdashboard

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class CustomDashboardTaskFactory(enabled: Boolean, config: CcmsApmConfig.CustomDashboardMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "CUSTOM_DASHBOARD"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            val rates = (property.config as? CcmsApmConfig.CustomDashboardMonitor)?.sampleRates.orEmpty()
            sampledTypes = rates.filter { Reporter.isSampled(it.sampleRate) }.map { it.eventType }.toSet()
        }
    }

    companion object {
        /** The dashboard event types drawn for this process; empty until the task has run. */
        @Volatile
        var sampledTypes: Set<Int> = emptySet()
            private set
    }
}
