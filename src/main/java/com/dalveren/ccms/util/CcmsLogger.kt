/*
 * The CCMS client's log: messages go to the LogPrinter the host set in CcmsConfig, and are
 * dropped when none was set.
 */
package com.dalveren.ccms.util

import android.util.Log

object CcmsLogger {

    @Volatile
    private var delegate: LogPrinter? = null

    @JvmStatic
    fun setDelegate(printer: LogPrinter?) {
        delegate = printer
    }

    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        delegate?.d(tag, msg)
    }

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        delegate?.i(tag, msg)
    }

    @JvmStatic
    fun logWarning(tag: String, msg: String) {
        delegate?.w(tag, msg)
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        delegate?.e(tag, msg)
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String, throwable: Throwable?) {
        delegate?.e(tag, Log.getStackTraceString(throwable))
    }
}
