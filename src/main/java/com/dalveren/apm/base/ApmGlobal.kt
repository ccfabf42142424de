package com.dalveren.apm.base

import android.app.Application
import android.content.Context

/**
 * Process-wide APM values: the application and whether the build is debuggable.
 */
object ApmGlobal {

    @JvmField
    val instance: ApmGlobal = this

    lateinit var application: Application

    val context: Context
        get() = application

    @Volatile
    var isDebuggable: Boolean = false

    val debug: Boolean
        get() = isDebuggable

    fun isDebug(): Boolean = isDebuggable

    /**
     * Sets the application unless one is already set.
     */
    fun setup(application: Application) {
        if (!this::application.isInitialized) {
            this.application = application
        }
    }

    val runtime = Runtime

    object Runtime {
        fun context(): Context = ApmGlobal.context
    }
}
