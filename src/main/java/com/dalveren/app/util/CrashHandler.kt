/*
 * Runs crash-time reporting steps for an uncaught exception, then passes the same thread and
 * throwable on to the previous default handler.
 */
package com.dalveren.app.util

import com.dalveren.app.apm.reportAnr
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper
import com.dalveren.app.ui.home.native_home.engine.NativeHomeScrollFlag

class CrashHandler : Thread.UncaughtExceptionHandler {
    @JvmField
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            try {
                if (NativeHomeScrollFlag.isEnabled()) {
                    NativeHomeScrollFlag.refreshConfigure()
                }
                SPLoggerHelper.logException(ex)
                reportAnr()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Placed in finally so the previous handler still gets the crash when a reporting step
            // throws, including an Error the inner catch does not handle.
            defaultHandler?.uncaughtException(thread, ex)
        }
    }
}
