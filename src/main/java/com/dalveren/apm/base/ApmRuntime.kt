package com.dalveren.apm.base

import android.app.Application
import android.content.Context
import com.dalveren.apm.base.api.config.UserConfig

/**
 * Read-only view of [ApmRuntimeState] for the start-up workflow.
 */
object ApmRuntime {

    val application: Application
        get() = ApmRuntimeState.application

    val context: Context
        get() = ApmRuntimeState.context

    fun getConfig(): UserConfig = ApmRuntimeState.config

    fun isDebuggable(): Boolean = ApmRuntimeState.isDebuggable

    fun isEnabled(): Boolean = ApmRuntimeState.isEnabled

    fun isLooperTaskEnabled(name: String): Boolean = ApmRuntimeState.isLooperTaskEnabled(name)
}
