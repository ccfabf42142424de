/*
 * Routes logger calls to SpLogger. Breadcrumbs go under tag BCI, and errors go as stack-trace text
 * under ANF. configure passes the enabled flag to SpLogger.upload. Two nested adapters translate
 * the Logger callback and config interfaces into SpLogger's listener types, filling gaps with an
 * empty string, zero or an empty set when config is null.
 */
package com.dalveren.react.addon.log

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.dalveren.addon.logger.Logger
import com.dalveren.addon.logger.impl.proto.BreadcrumbData
import com.dalveren.addon.logger.impl.proto.StackTraceData
import com.dalveren.splogger.SpLogger

open class ReactLogger : Logger {

    override fun log(message: String, data: Any?) {
        SpLogger.log("BCI", BreadcrumbData(message, data))
    }

    override fun logWithCallback(
        tag: String,
        message: Any?,
        callback: Logger.LogCallback?
    ) {
        // Without a callback, null is passed as the listener instead of an adapter.
        if (callback == null) {
            SpLogger.log(tag, message, null)
        } else {
            SpLogger.log(
                tag, message,
                LogCallbackAdapter(callback)
            )
        }
    }

    override fun logError(e: Throwable) {
        SpLogger.log("ANF", StackTraceData(Log.getStackTraceString(e)))
    }

    override fun configure(enabled: Boolean, loggerConfig: Logger.LoggerConfig?) {
        SpLogger.upload(enabled, LogListenerAdapter(loggerConfig))
    }

    class LogCallbackAdapter(private val callback: Logger.LogCallback) : SpLogger.LogListener {
        override fun onSLogSuccess() {
            callback.onSuccess()
        }

        override fun onSLogFailure(error: Throwable?) {
            callback.onFailure(error)
        }
    }

    class LogListenerAdapter(private val config: Logger.LoggerConfig?) : SpLogger.UploadCallback {
        override fun getCustomLoggerUrl(flag: Boolean): String {
            return config?.getCustomLoggerUrl(flag).orEmpty()
        }

        override fun getUserId(): Long {
            return config?.userId ?: 0L
        }

        override fun getToken(): String {
            return config?.getToken().orEmpty()
        }

        override fun onSpLoggerState(state: Int) {
            // Posting to the main looper makes config's state listener run on the UI thread,
            // whatever thread SpLogger reports from.
            Handler(Looper.getMainLooper()).post { config?.onLoggerStateChange(state) }
        }

        override fun onEnvironmentChanged(environment: String?): Set<String> {
            return config?.onEnvironmentChanged(environment) ?: setOf()
        }
    }
}
