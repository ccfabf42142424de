/*
 * What the block task takes from the block module: a block that the host detected itself (for
 * example an input event that waited too long), with the main thread's stack and the block's
 * start and end.
 */
package com.dalveren.luban.module.block.business

import com.dalveren.luban.api.block.BlockInfo2

interface BlockModuleReporter {
    fun reportBlock(type: BlockInfo2, stackTraces: Array<StackTraceElement>, startTime: Long, endTime: Long)
}
