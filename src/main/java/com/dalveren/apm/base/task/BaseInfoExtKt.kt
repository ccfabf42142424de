/*
 * Hands a task's collected info either to the cache or to the reporter, each on an IO coroutine.
 * Each coroutine first waits on the thread executor, then checks whether the task's module is
 * allowed, and logs disallowed modules only at debug level. createReporter builds the report
 * payload from the task, the common info and the module config, and sets the task's process field
 * along the way.
 */
package com.dalveren.apm.base.task

import androidx.annotation.WorkerThread
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.api.reporter.ReportData
import com.dalveren.apm.base.cache.ApmCache
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.report.ApmReporter
import com.dalveren.apm.base.report.CommonInfoMonitor
import com.dalveren.apm.base.support.SupportProvider
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.utils.SystemInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@WorkerThread
fun TaskInfo.cacheIssue() {
    val name = this.taskName
    GlobalScope.launch(ThreadDispatchers.io) {
        // Waits on the executor before the allowed check, so the module state is read only after
        // that point.
        SupportProvider.ThreadSupport.executor().awaitReady()
        if (ApmRuntimeState.instance.isModuleAllowed(name)) {
            ApmCache.save(this@cacheIssue)
        } else {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.logger.d("ApmContext", "[ensureTask] name:$name disable")
            }
        }
    }
}

fun TaskInfo.report() {
    val name = this.taskName
    GlobalScope.launch(ThreadDispatchers.io) {
        // Same order as cacheIssue: wait, then check, then build and send the report.
        SupportProvider.ThreadSupport.executor().awaitReady()
        if (ApmRuntimeState.instance.isModuleAllowed(name)) {
            ApmReporter.report(this@report.createReporter())
        } else {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.logger.d("ApmContext", "[ensureTask] name:$name disable")
            }
        }
    }
}

@Suppress("unchecked_cast")
fun TaskInfo.createReporter(): ReportData {
    val state = ApmRuntimeState.instance
    // A missing entry gives null, which is passed on to ReportData as is; a non-null entry of
    // another type would throw ClassCastException.
    val config = state.config.taskConfig[this.taskName] as BaseModuleConfig?
    val commonInfo = CommonInfoMonitor.getInfo()
    // Overwrites process on the TaskInfo itself, so the reported object carries the device info
    // read here.
    this.process = SystemInfo.getDeviceInfo(state.context)
    return ReportData(this, commonInfo, config)
}

/** Wraps one entry of a batch report for the DEM records. */
fun toInfo(info: TaskInfo): ReportData = info.createReporter()

fun reportConfigMonitor(info: ConfigMonitorInfo) = info.report()
