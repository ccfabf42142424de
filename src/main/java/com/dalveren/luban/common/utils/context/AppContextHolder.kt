/*
 * Holds the application context and the debug/test flags the SDK was started with.
 */
package com.dalveren.luban.common.utils.context

import android.app.Application
import android.content.Context

object AppContextHolder {

    @Volatile
    private var appContext: Context? = null

    @JvmStatic
    @Volatile
    var isDebug: Boolean = false

    @JvmStatic
    @Volatile
    var isTest: Boolean = false

    fun init(context: Context, debug: Boolean, test: Boolean) {
        appContext = context.applicationContext ?: context
        isDebug = debug
        isTest = test
    }

    fun getContext(): Context? = appContext

    fun context(): Context? = appContext

    fun currentContext(): Context? = appContext

    fun getApplication(): Application? = appContext as? Application

    fun isTestEnv(): Boolean = isTest
}
