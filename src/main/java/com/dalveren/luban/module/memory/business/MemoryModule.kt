/*
 * Registers the memory monitoring module and supplies the task factories that build its monitoring
 * tasks. install only logs a line, and taskFactories builds a fresh list on each call from the
 * current toggle and remote config values.
 */
package com.dalveren.luban.module.memory.business

import android.util.Log
import com.dalveren.luban.api.memory.MemoryModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.memory.business.hermes.HermesMemoryTaskFactory
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class MemoryModule : MemoryModuleApi, LubanModule {

    override fun install() {
        if (LLog.isInitialized()) {
            LLog.d(TAG,"MemoryModule install")
        }else if(!LLog.isSilent()) {
            // LLog is used once it is initialized; before that, android.util.Log writes the
            // message unless LLog reports silent mode, in which case nothing is logged.
            Log.d(TAG,"MemoryModule install")
        }
    }

    /**
     * The toggles and config are read on every call, so a changed value applies the next time
     * factories are requested; the memory usage factory always comes before the Hermes one.
     */
    override fun taskFactories(): List<TaskFactory> = mutableListOf<TaskFactory>().apply {
        add(MemoryUsageTaskFactory(enableMemoryUsage = ToggleConfig.isMemoryUsageEnabled(), defaultConfig = CcmsApmConfig.memoryUsageMonitor))
        add(HermesMemoryTaskFactory(enableHermesMemory = ToggleConfig.isHermesMemoryEnabled(), defaultConfig = CcmsApmConfig.hermesMemory))
    }

    override fun taskFactory(): TaskFactory = super.taskFactory()

    companion object {
        private const val TAG = "MEMORY_Module"
    }
}
