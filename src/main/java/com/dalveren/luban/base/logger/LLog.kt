/*
 * The LuBan SDK log. Until a printer is installed with init, callers fall back to android.util.Log
 * themselves unless the SDK runs in release mode, where nothing is printed. Once installed, every
 * message goes to the printer; the alias checks (hasLogger, isEnabled, isSilent, ...) answer the
 * same two questions under the names the callers use.
 */
package com.dalveren.luban.base.logger

import android.util.Log

object LLog {

    /**
     * Receives each message with its android.util.Log priority.
     */
    fun interface Printer {
        fun print(priority: Int, tag: String, msg: String, throwable: Throwable?)
    }

    @Volatile
    private var printer: Printer? = null

    @Volatile
    private var release: Boolean = false

    fun init(printer: Printer?, release: Boolean) {
        this.printer = printer
        this.release = release
    }

    // ---- whether a printer is installed
    fun isInitialized(): Boolean = printer != null
    fun hasLogger(): Boolean = isInitialized()
    fun isEnabled(): Boolean = isInitialized()
    fun isLoggable(): Boolean = isInitialized()
    fun isDebug(): Boolean = isInitialized()
    fun isDebugEnabled(): Boolean = isInitialized()
    fun isLoggerReady(): Boolean = isInitialized()
    fun hasLogDelegate(): Boolean = isInitialized()
    fun isLoggerInstalled(): Boolean = isInitialized()
    fun isLoggerAttached(): Boolean = isInitialized()

    // ---- whether the SDK runs in release mode, where the fallback prints nothing
    fun isRelease(): Boolean = release
    fun isSilent(): Boolean = isRelease()
    fun isQuiet(): Boolean = isRelease()
    fun isMuted(): Boolean = isRelease()
    fun isDisabled(): Boolean = isRelease()
    fun isLogDisabled(): Boolean = isRelease()
    fun isReleaseEnabled(): Boolean = isRelease()

    private fun print(priority: Int, tag: String, msg: String, throwable: Throwable? = null) {
        val p = printer
        if (p != null) {
            p.print(priority, tag, msg, throwable)
        } else if (!release) {
            Log.println(priority, tag, if (throwable == null) msg else msg + "\n" + Log.getStackTraceString(throwable))
        }
    }

    fun t(tag: String, msg: String) = print(Log.VERBOSE, tag, msg)

    fun d(tag: String, msg: String) = print(Log.DEBUG, tag, msg)

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun log(tag: String, msg: String) = d(tag, msg)

    /**
     * Logs msg followed by the given object's string form.
     */
    fun n(tag: String, obj: Any?, msg: String) = d(tag, "$msg$obj")

    fun i(tag: String, msg: String) = print(Log.INFO, tag, msg)

    fun info(tag: String, msg: String) = i(tag, msg)

    fun w(tag: String, msg: String) = print(Log.WARN, tag, msg)

    fun warn(tag: String, msg: String) = w(tag, msg)

    @JvmOverloads
    fun e(tag: String, msg: String, throwable: Throwable? = null) = print(Log.ERROR, tag, msg, throwable)

    @JvmOverloads
    fun error(tag: String, msg: String, throwable: Throwable? = null) = e(tag, msg, throwable)

    fun e(tag: String, throwable: Throwable?, msg: String) = e(tag, msg, throwable)

    fun error(tag: String, throwable: Throwable?, msg: String) = e(tag, msg, throwable)

    @JvmOverloads
    fun logThrowable(tag: String, throwable: Throwable?, msg: String = "") = e(tag, msg, throwable)

    fun logFailure(tag: String, throwable: Throwable?, msg: String) = e(tag, msg, throwable)

    fun logError(tag: String, throwable: Throwable?, msg: String) = e(tag, msg, throwable)
}
