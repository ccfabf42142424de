package com.dalveren.html2image

import android.util.Log

/**
 * Logging contract used across html2image; callers may pass null for tag, message or throwable.
 */
interface Logger2 {

    fun error(tag: String?, message: String?, throwable: Throwable? = null)

    fun info(tag: String?, message: String?, throwable: Throwable? = null)

    fun warn(tag: String?, message: String? = null, throwable: Throwable? = null)

    fun Throwable?.stackTraceString(): String = Log.getStackTraceString(this)

    companion object {
        // Replaceable process-wide default; @JvmStatic gives Java callers a static getter and
        // setter.
        @JvmStatic
        var logger: Logger2 = AndroidLogger()
    }
}
