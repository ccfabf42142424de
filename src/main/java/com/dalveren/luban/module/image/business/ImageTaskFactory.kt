/*
 * Builds the "IMAGE" task from the image monitor toggle and its remote config. The Glide hooks do
 * the monitoring; the running task marks the image monitor as started for this process.
 */
package com.dalveren.luban.module.image.business

import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class ImageTaskFactory(enabled: Boolean, config: CcmsApmConfig.ImageMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "IMAGE"

    override fun createTask(property: TaskProperty): BaseTask = ImageTask(property)

    class ImageTask(property: TaskProperty) : BaseTask(property) {
        override fun run() {
            LLog.d("IMAGE_Task", "image monitor started, sample rate ${getSampleRate()}, report: ${ImageReportChecker.canReport()}")
        }
    }
}
