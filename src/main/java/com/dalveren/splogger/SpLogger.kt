/*
 * Global entry point for logging. Each call passes through only while both enabled and active are
 * true, then goes to whatever LogHandler is set; with no handler set, calls do nothing.
 */
package com.dalveren.splogger

import com.dalveren.splogger.data.Log
import com.dalveren.splogger.handler.LogHandler

object SpLogger {

    /** Told whether one logged entry was written. */
    interface LogListener {
        fun onSLogSuccess()
        fun onSLogFailure(error: Throwable?)
    }

    /** Supplies the upload target and identity, and hears the upload state. */
    interface UploadCallback {
        fun getCustomLoggerUrl(flag: Boolean): String
        fun getUserId(): Long
        fun getToken(): String
        fun onSpLoggerState(state: Int)
        fun onEnvironmentChanged(environment: String?): Set<String>
    }

    @JvmField
    var enabled = false

    @JvmField
    var active = true

    @JvmField
    var handler: LogHandler? = null

    fun log(tag: String, data: Any?, listener: LogListener? = null) {
        if (enabled && active) {
            // Stamps the entry with the current wall-clock time and the calling thread's
            // description before the handler sees it.
            val log = Log(data, tag, System.currentTimeMillis(), Thread.currentThread().toString(), listener)
            handler?.log(log)
        }
    }

    fun upload(allowReject: Boolean, callback: UploadCallback?) {
        if (enabled && active) {
            handler?.upload(allowReject, callback)
        }
    }

    fun isEnabled() = enabled && active

    /**
     * Like log and upload, this only reaches the handler, which may queue it behind earlier work.
     */
    fun flush() {
        if (enabled && active) {
            handler?.flush()
        }
    }
}
