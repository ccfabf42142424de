/*
 * Sends report data to sinks built from registered builders, after a per-module sampling check.
 * addReporter must run before initReporters, because only the builders present at that call are
 * built; each further call builds all of them again and appends the new sinks. When no builder
 * yields a sink, a fallback logs the data instead.
 */
package com.dalveren.apm.base.report

import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.api.reporter.ReportSink
import com.dalveren.apm.base.api.reporter.ReportSinkBuilder
import com.dalveren.apm.base.gson.toJson
import com.dalveren.apm.base.gson.toJsonCompat
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState

object ApmReporter {

    private val reporters = ArrayList<ReportSinkBuilder>()

    private val builtReporters = ArrayList<ReportSink>()

    fun addReporter(reporterBuilderFactory: ReportSinkBuilder) {
        reporters.add(reporterBuilderFactory)
    }

    // Config monitor and block data are always reported, other modules follow their sample rate
    private fun shouldReport(taskInfo: TaskInfo): Boolean {
        return if (taskInfo.taskName == "config_monitor" || taskInfo.taskName == "block") {
            true
        } else {
            val moduleConfig =
                ApmRuntimeState.config.taskConfig[taskInfo.taskName] as BaseModuleConfig?
            val rate = moduleConfig?.sampleRate ?: 1f
            // A missing config counts as rate 1, and a negative rate always reports. Otherwise
            // Math.random() in [0, 1) decides, so 0.25 reports about a quarter of calls, 0 never
            // reports and 1 always reports.
            rate < 0 || rate > Math.random()
        }
    }

    fun initReporters() {
        reporters.forEach {
            try {
                // A builder that throws is logged and skipped, so the remaining builders are still
                // built.
                builtReporters.add(it.build())
            } catch (e: Throwable) {
                ApmLog.logWithThrowable(TAG, "[initReporters] fail:", e)
            }
        }
        if (builtReporters.isEmpty()) {
            builtReporters.add(FallbackReporter())
        }
    }

    fun report(reportData: ReportData) {
        if (ApmLog.getLevel() >= ApmLogState.DEBUG.value) {
            ApmLog.printer.info(
                TAG,
                "[report] " + reportData.data.taskName + " " + reportData.data.toJsonCompat()
            )
        }
        if (shouldReport(reportData.data)) {
            builtReporters.forEach {
                it.submit(reportData)
            }
        } else if (ApmLog.getLevel() >= ApmLogState.DEBUG.value) {
            ApmLog.printer.info(
                TAG,
                "[report] ${reportData.data.taskName}, Can not do report, because not hit sampling"
            )
        }
    }

    /**
     * Logs through ApmLog.info, which prints only at INFO or higher, so at the default WARN level
     * nothing appears.
     */
    class FallbackReporter : ReportSink {
        override fun submit(report: ReportData) {
            ApmLog.info(TAG, "name:" + report.data.taskName + " data:" + report.data.toJson())
        }
    }
}

private const val TAG = "ApmReporter"
