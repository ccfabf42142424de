package com.dalveren.apm.filecache.service.extension

import com.dalveren.apm.filecache.service.common.DateFormatter

/**
 * The day tag cache files are named and grouped with ("yyyy-MM-dd"), and the time stamp within a
 * day.
 */
class FileTimeFormatter private constructor() {

    private val day = DateFormatter("yyyy-MM-dd")
    private val time = DateFormatter("HH-mm-ss-SSS")

    fun today(): String = day.formatNow()

    /** The day tag of a moment, e.g. of a file's lastModified. */
    fun formatTime(millis: Long): String = day.format(millis)

    fun timeOfDay(): String = time.formatNow()

    companion object {
        @JvmField
        val instance = FileTimeFormatter()
    }
}
