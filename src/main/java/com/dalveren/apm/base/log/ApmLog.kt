/*
 * Routes the SDK's log calls through a replaceable LogPrinter after checking one numeric level: a
 * call of some severity prints only when the current level's value is at least that severity's
 * value. The default printer writes every message to Android Log under the fixed tag "Apm" and
 * moves the caller's tag and thread id into the message text. Error paths can attach a throwable,
 * which shows as a full stack in debug builds and as its message otherwise.
 */
package com.dalveren.apm.base.log

import android.util.Log
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.extension.getThrowableStack
import com.dalveren.apm.base.utils.StringUtils

object ApmLog {

    /**
     * Can be replaced at runtime, and every level method below forwards here, so swapping it
     * redirects all output.
     */
    @Volatile
    var printer: LogPrinter = object : LogPrinter {
        // The printer method names do not match the Android priority they use. warn() calls
        // verbose, which prints with Log.w; debug() calls info, which prints with Log.d; info()
        // calls debug, which prints with Log.i.
        override fun verbose(tag: String, vararg args: String) {
            Log.w("Apm", formatMessage(tag, args))
        }

        override fun debug(tag: String, vararg args: String) {
            Log.i("Apm", formatMessage(tag, args))
        }

        override fun info(tag: String, vararg args: String) {
            Log.d("Apm", formatMessage(tag, args))
        }

        override fun error(tag: String, vararg args: String) {
            Log.e("Apm", formatMessage(tag, args))
        }
    }

    /**
     * Starts at WARN, so error and warn calls print while info and debug calls are dropped until
     * setLevel raises the level; OFF (0) drops everything.
     */
    private var intLevel: Int = ApmLogState.WARN.value

    fun getLevel(): Int = intLevel

    /** The current level as a number; the same value under the names callers use. */
    val level: Int
        @JvmName("level") get() = intLevel

    val levelValue: Int
        get() = intLevel

    val logLevel: Int
        get() = intLevel

    /** This front end itself, for callers that log through ApmLog.logger. */
    val logger: ApmLog
        get() = this

    fun getLogPrinter(): LogPrinter = printer

    fun d(tag: String, msg: String) = debug(tag, msg)

    /** Builds the message only when debug logs are on. */
    fun debug(tag: String, msg: () -> String) {
        if (intLevel >= ApmLogState.DEBUG.value) debug(tag, msg())
    }

    fun error(tag: String, msg: String, throwable: Throwable) = errorWithThrowable(tag, throwable, msg)

    fun setLevel(level: ApmLogState) {
        intLevel = level.value
    }

    fun logContent(tag: String, logContent: String?) {
        logWithThrowable(tag, logContent)
    }

    /**
     * Throws when both content and throwable are null, but only in debug builds; other builds
     * print an empty error line instead. Output still passes through error(), so nothing prints
     * when the level is OFF.
     */
    fun logWithThrowable(tag: String, logContent: String? = null, throwable: Throwable? = null) {
        if (logContent == null && throwable == null && ApmGlobal.debug) {
            throw RuntimeException("Empty error log print, make sure there is any error content or throwable to print.")
        }

        // Debug builds print the whole stack, others only the message
        if (ApmGlobal.debug) {
            val content = if (throwable == null) "" else throwable.getThrowableStack() ?: ""
            error(tag, logContent ?: "", "\n", content)
        } else {
            val content = if (throwable == null) "" else throwable.message ?: ""
            error(tag, logContent ?: "", content)
        }
    }

    /**
     * The stack text follows the args after a separate newline argument.
     */
    fun errorWithThrowable(tag: String, throwable: Throwable, vararg args: String) {
        if (getLevel() >= ApmLogState.ERROR.value) {
            printer.error(tag, *args, "\n", throwable.getThrowableStack())
        }
    }

    fun error(tag: String, vararg args: String) {
        if (getLevel() >= ApmLogState.ERROR.value) {
            printer.error(tag, *args)
        }
    }

    fun debug(tag: String, vararg args: String) {
        if (getLevel() >= ApmLogState.DEBUG.value) {
            printer.info(tag, *args)
        }
    }

    fun info(tag: String, vararg args: String) {
        if (getLevel() >= ApmLogState.INFO.value) {
            printer.debug(tag, *args)
        }
    }

    fun warn(tag: String, vararg args: String) {
        if (getLevel() >= ApmLogState.WARN.value) {
            printer.verbose(tag, *args)
        }
    }

    fun i(tag: String, msg: String) = info(tag, msg)

    fun w(tag: String, msg: String) = warn(tag, msg)

    /**
     * Uses the throwable variant only when a throwable is given, so e(tag, msg) behaves the same
     * as error(tag, msg).
     */
    fun e(tag: String, msg: String, throwable: Throwable? = null) =
        if (throwable == null) error(tag, msg) else errorWithThrowable(tag, throwable, msg)

    /**
     * For tag "X" on thread 5, the result is "<X>[T:5]" followed by the args joined by
     * StringUtils.concatenate.
     */
    private fun formatMessage(tag: String, args: Array<out String>?): String {
        return "<$tag>[T:${Thread.currentThread().id}]" + StringUtils.concatenate(args)
    }
}
