/*
 * Read-only view of the SDK's start state for its modules: the application context, whether the
 * SDK was initialized, and whether it runs in debug mode (where lookups that find no module fail
 * loudly instead of falling back).
 */
package com.dalveren.luban.common.utils.context

import android.app.Application
import android.content.Context

object ContextState {

    @JvmField
    val AppContextHolder = com.dalveren.luban.common.utils.context.AppContextHolder

    val context: Context?
        get() = AppContextHolder.getContext()
    val applicationContext: Context?
        get() = context
    val currentContext: Context?
        get() = AppContextHolder.currentContext()
    val application: Application?
        get() = AppContextHolder.getApplication()

    fun getAppContext(): Context? = context

    val initialized: Boolean
        get() = context != null
    val isInitialized: Boolean
        get() = initialized

    val isDebug: Boolean
        get() = AppContextHolder.isDebug
    val debuggable: Boolean
        get() = isDebug
    val isDebuggable: Boolean
        get() = isDebug
    val isDebugEnv: Boolean
        get() = isDebug
    val isDebugMode: Boolean
        get() = isDebug
    @JvmStatic
    val engage: Boolean
        get() = isDebug
    val strictInit: Boolean
        get() = isDebug
}
