package com.dalveren.apm.filecache.service.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date pattern that can be used from several threads: each thread formats with its own
 * SimpleDateFormat.
 */
class DateFormatter(private val pattern: String) {

    private val local = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue() = SimpleDateFormat(pattern, Locale.US)
    }

    fun format(date: Date): String = local.get()!!.format(date)

    fun format(millis: Long): String = format(Date(millis))

    fun formatNow(): String = format(Date())
}
