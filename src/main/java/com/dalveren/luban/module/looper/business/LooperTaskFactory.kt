/*
 * Builds the "LOOPER" task from the looper toggle and its remote config. The running task starts
 * the touch-event monitor when the config turns it on.
 */
package com.dalveren.luban.module.looper.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.looper.business.monitor.TouchEventMonitor
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class LooperTaskFactory(looperMonitorOn: Boolean, ccmsConfig: CcmsApmConfig.LooperMonitor?) :
    TaskFactory(looperMonitorOn, ccmsConfig) {

    override fun taskName(): String = "LOOPER"

    override fun createTask(property: TaskProperty): BaseTask = LooperTask(property)

    class LooperTask(property: TaskProperty) : BaseTask(property) {
        override fun run() {
            val config = property.config as? CcmsApmConfig.LooperMonitor ?: CcmsApmConfig.LooperMonitor()
            if (config.touchEventOn) {
                TouchEventMonitor.startMonitor()
            }
        }
    }
}
