package com.dalveren.iv.utils

import android.util.Log

/**
 * Logcat logger of the IV SDK; every line is tagged "IVSDK_" plus the caller's tag.
 */
object Logger {
    private const val PREFIX = "IVSDK_"

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(PREFIX + tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(PREFIX + tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.v(PREFIX + tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, e: Throwable?) {
        Log.e(PREFIX + tag, msg, e)
    }
}
