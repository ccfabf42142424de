package com.dalveren.chat.sdk.ui.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats message times, given in seconds since the epoch, with a SimpleDateFormat pattern.
 */
object TimeFormatUtil {

    @JvmStatic
    fun format(timeSeconds: Int, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeSeconds * 1000L))
}
