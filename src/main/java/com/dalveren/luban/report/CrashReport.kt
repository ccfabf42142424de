/*
 * The record of one crash event, kept under the SDK's crash report dir ("crash_report/<category>"):
 * a text file named <date>_<eventId>.log that opens with a header (date, category, event id) and
 * then holds one "key=value" line per addLine. The native event files other processes leave turn
 * into such records line by line. ReportRouter follows a module's report file of an event through
 * its upload: route finds the event's record (or opens one dated now), prepare notes the file as
 * pending, convertHistory notes a file taken over from an earlier run, onResult and
 * onExtraDataResult note each outcome; once the event's file is delivered its record is closed
 * (deleted), so what stays in the dir are the events not delivered yet.
 */
package com.dalveren.luban.report

import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.filecache.service.FileCacheService
import com.dalveren.luban.common.reporter.ReportStatus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CrashReport(val date: String, val category: ReportCategory, val eventId: String) {

    val file: File = File(categoryDir(category), "${date}_$eventId$SUFFIX")

    init {
        synchronized(LOCK) {
            if (!file.exists()) {
                FileCacheUtils.ensureDirExists(file.parentFile!!)
                file.writeText("date=$date\ncategory=${category.name}\nevent_id=$eventId\n")
            }
        }
    }

    fun addLine(key: String, value: String) {
        synchronized(LOCK) {
            file.appendText("$key=$value\n")
        }
    }

    private fun close() {
        synchronized(LOCK) {
            file.delete()
        }
    }

    /** One report file of the event, on its way through the module's upload. */
    class Route internal constructor(private val report: CrashReport, private val filePath: String) {

        fun prepare() = report.addLine("prepare", filePath)

        fun convertHistory() = report.addLine("history", filePath)

        fun onResult(status: ReportStatus, responseInfo: String, scene: String) {
            report.addLine("result", "${status.name}|$scene|$responseInfo")
            if (status == ReportStatus.SUCCESS) {
                report.close()
            }
        }

        fun onExtraDataResult(status: ReportStatus, responseInfo: String, scene: String) =
            report.addLine("extra_result", "${status.name}|$scene|$responseInfo")
    }

    object ReportRouter {
        /** The event is its uuid, or the report file's name when the file carries none. */
        fun route(filePath: String, category: ReportCategory, eventUUID: String): Route {
            val eventId = eventUUID.ifEmpty { File(filePath).nameWithoutExtension }
            val tail = "_$eventId$SUFFIX"
            val record = synchronized(LOCK) {
                categoryDir(category).listFiles()?.firstOrNull { it.name.endsWith(tail) }
            }
            val date = record?.name?.removeSuffix(tail)
                ?: SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(System.currentTimeMillis())
            return Route(CrashReport(date, category, eventId), filePath)
        }
    }

    private companion object {
        const val DIR = "crash_report"
        const val SUFFIX = ".log"
        const val DATE_PATTERN = "yyyy-MM-dd_HH-mm-ss-SSS"
        val LOCK = Any()

        fun categoryDir(category: ReportCategory): File =
            File(FileCacheService.getDir(DIR, false).toFile(), category.dirName)
    }
}
