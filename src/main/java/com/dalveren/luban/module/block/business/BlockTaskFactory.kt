/*
 * Builds the "BLOCK" task from the block toggle and the block monitor config.
 */
package com.dalveren.luban.module.block.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.task.BaseTask
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.task.TaskProperty

class BlockTaskFactory(enabled: Boolean, config: CcmsApmConfig.BlockMonitor?) : TaskFactory(enabled, config) {

    override fun taskName(): String = "BLOCK"

    override fun createTask(property: TaskProperty): BaseTask = BlockTask(property)
}
