/*
 * Builds the "LCP" task from the LCP toggle and the LCP monitor config. A forced factory builds a
 * task that reports as forced and measures at most maxPages pages; create builds it without
 * ModuleManager.
 */
package com.dalveren.luban.module.lcp.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class LcpTaskFactory(
    enabled: Boolean,
    config: CcmsApmConfig.LcpMonitor?,
    private val force: Boolean = false,
    private val maxPages: Int = Int.MAX_VALUE,
) : TaskFactory(enabled, config) {

    override fun taskName(): String = "LCP"

    override fun createTask(property: TaskProperty): BaseTask = LcpTask(property, force, maxPages)

    fun create(): BaseTask = createTask(property())
}
