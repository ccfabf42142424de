/*
 * Provides the block-monitoring module. It holds one callback observer for block listeners and
 * builds a task factory from itself, so the tasks it creates can reach that observer.
 */
package com.dalveren.apm.block

import com.dalveren.android.spear.SpearImpl
import com.dalveren.apm.base.api.block.BlockApi
import com.dalveren.apm.base.api.block.BlockCallback
import com.dalveren.apm.base.api.module.ApmModule
import com.dalveren.apm.base.api.module.TaskFactory
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearImpl
internal class BlockModule: ApmModule, BlockApi {

    override fun install() {
        super<ApmModule>.install()
    }

    override val blockObserver: CallbackObserver<BlockCallback> = CallbackObserver()

    override fun taskFactory(): TaskFactory {
        return BlockTaskFactory(this)
    }
}
