package com.dalveren.apm.base

import android.app.Application
import android.content.Context
import com.dalveren.apm.base.api.config.ConfigCache
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.params.CommonParams
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState

object ApmRuntimeState {

    @JvmStatic
    val instance: ApmRuntimeState
        get() = this

    var startTime: Long = 0
    var version = "2.1.2"
    var versionCode = 2001002
    var config = UserConfig()
    lateinit var params: CommonParams

    val context: Context
        get() = ApmGlobal.context

    var application: Application
        get() = ApmGlobal.application
        set(v) {
            ApmGlobal.application = v
        }

    val isDebuggable: Boolean
        get() = ApmGlobal.isDebuggable

    var isEnabled = false

    fun setDebug(isDebug: Boolean) {
        ApmGlobal.isDebuggable = isDebug
        // Outside debug, only WARN and higher get logged.
        ApmLog.setLevel(if (isDebug) ApmLogState.VERBOSE else ApmLogState.WARN)
    }

    /**
     * "config_monitor" is always allowed. Any other name needs its flag bits to overlap
     * config.enableTasks, and an unknown name counts as 0, so it is off. Example: flag 0b100 with
     * mask 0b110 gives 4, which is allowed.
     */
    fun isModuleAllowed(name: String): Boolean {
        return if (name == "config_monitor") {
            true
        } else {
            (ConfigCache.moduleFlags[name] ?: 0L) and config.enableTasks > 0
        }
    }

    /**
     * Any exception while reading the config counts as disabled.
     */
    fun isLooperTaskEnabled(name: String): Boolean {
        return try {
            config.isAllLooperEnabled || (isModuleAllowed(name) && config.taskConfig[name]?.extras?.get("looper") == "1")
        } catch (e: Exception) {
            false
        }
    }

}
