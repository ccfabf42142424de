/*
 * Logging and time helpers of the editor players: editor times are seconds (Double), the app's
 * times are milliseconds (Long); an end of -1 is left to the callers.
 */
package com.dalveren.sz.sspplayer.utils

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger

object LogUtils2 {

    /** An important message goes to the info log, any other to the debug log. */
    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String, important: Boolean = false) {
        if (important) {
            Logger.info(tag, msg)
        } else {
            Logger.debug(tag, msg)
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Logger.debug(tag, msg)
    }

    /** Milliseconds to editor seconds, e.g. 1500 to 1.5. */
    @JvmStatic
    fun toSeconds(ms: Long): Double = ms / 1000.0

    /** A clip time in milliseconds as the trimmer keeps it (Double) to whole milliseconds, rounded. */
    @JvmStatic
    fun convertTime(ms: Double): Long = Math.round(ms)

    @JvmStatic
    fun toLogString(obj: Any?): String = obj?.toString() ?: "null"
}
