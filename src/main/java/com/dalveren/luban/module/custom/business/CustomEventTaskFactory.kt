/*
 * Builds the "CUSTOM_EVENT" task: when it runs it draws the sampling of every custom event type
 * of the config (SampleRateConfig).
 */
package com.dalveren.luban.module.custom.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class CustomEventTaskFactory(enabled: Boolean, config: CcmsApmConfig.CustomEventMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "CUSTOM_EVENT"

    override fun createTask(property: TaskProperty): BaseTask = object : BaseTask(property) {
        override fun run() {
            SampleRateConfig.update((property.config as? CcmsApmConfig.CustomEventMonitor)?.sampleRates.orEmpty())
        }
    }
}
