/*
 * Sends the launch event once per process: when the configured launching duration has passed
 * after the task starts, or earlier when report(source) is called (for example on a crash). The
 * event lists the modules that were sampled or enabled at that moment.
 */
package com.dalveren.luban.module.launch.business

import android.os.Handler
import android.os.Looper
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.launch.data.LaunchInfo
import com.dalveren.luban.module.launch.data.LaunchPbInfo
import com.dalveren.luban.module.reporter.HttpReportDispatcher
import com.dalveren.luban.module.reporter.ReportType
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskProperty
import java.util.concurrent.atomic.AtomicBoolean

class LaunchTask(property: TaskProperty) : BaseTask(property) {

    private val reported = AtomicBoolean(false)

    override fun run() {
        val duration = (property.config as? CcmsApmConfig.LaunchMonitor)?.launchingDuration
            ?: CcmsApmConfig.LaunchMonitor().launchingDuration
        Handler(Looper.getMainLooper()).postDelayed({ report(SOURCE_LAUNCH_END) }, duration)
    }

    fun report(source: Int) {
        if (!reported.compareAndSet(false, true)) {
            return
        }
        val info = LaunchInfo.LaunchInfoBuilder().createInfo(source)
        HttpReportDispatcher.report(LaunchPbInfo(info), false, ReportType.API_REPORTER)
    }

    companion object {
        /** The source of the report sent when the launching duration ends. */
        const val SOURCE_LAUNCH_END = 0
    }
}
