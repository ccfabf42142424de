package com.dalveren.html2image

import android.util.Log

/**
 * Logging contract used across html2image; callers may pass null for tag, message or throwable.
 * The short (e/w/i/d) and verbose names forward to error/warn/info.
 */
interface Logger {

    fun error(tag: String?, message: String?, throwable: Throwable? = null)

    fun info(tag: String?, message: String?, throwable: Throwable? = null)

    fun warn(tag: String?, message: String? = null, throwable: Throwable? = null)

    fun e(tag: String?, message: String?, throwable: Throwable? = null) = error(tag, message, throwable)

    fun w(tag: String?, message: String?, throwable: Throwable? = null) = warn(tag, message, throwable)

    fun i(tag: String?, message: String?) = info(tag, message)

    fun d(tag: String?, message: String?) = info(tag, message)

    fun verbose(tag: String?, message: String?) = info(tag, message)

    fun Throwable?.stackTraceString(): String = Log.getStackTraceString(this)

    companion object {
        // Replaceable process-wide default; @JvmStatic gives Java callers a static getter and
        // setter.
        @JvmStatic
        var logger: Logger = AndroidLogger()

        @JvmStatic
        val instance: Logger
            get() = logger

        @JvmStatic
        fun get(): Logger = logger
    }
}
