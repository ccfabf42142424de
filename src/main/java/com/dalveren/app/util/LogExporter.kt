/*
 * Turns logger entries into CSV text, one quoted row per entry holding the tag, formatted time,
 * title and content. It also writes text into a file under an fzlogger directory. On Android 11
 * and newer that directory is inside the app's external files area; older versions use the shared
 * external storage root. Write errors are printed and swallowed, so callers get no failure signal.
 */
package com.dalveren.app.util

import android.os.Build
import android.os.Environment
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.fzlogger.FZLoggerItemData
import com.dalveren.xlog.utils.DateUtils
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter

object LogExporter {

    fun formatLogs(tagName: String, logs: List<FZLoggerItemData>): String {
        return buildString {
            logs.forEach { logItem ->
                val row = listOf(
                    tagName,
                    DateUtils.formatDateTime(logItem.createdAt),
                    logItem.title,
                    logItem.content
                )
                append(CsvUtils.toCsvLine(row))
                append("\n")
            }
        }
    }

    fun saveToFile(fileName: String, data: String) {
        try {
            var file = File("")
            val outputDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ShopeeApplication.get().getExternalFilesDir("/fzlogger")!!
            } else {
                @Suppress("DEPRECATION")
                File(Environment.getExternalStorageDirectory().absolutePath + "/fzlogger")
            }

            if (outputDir != null) {
                outputDir.mkdirs()
                file = File(outputDir, fileName)

                // An existing file of the same name is overwritten, and println adds one line
                // break after the data.
                val fos = FileOutputStream(file)

                val pw = PrintWriter(fos)
                pw.println(data)
                pw.flush()
                pw.close()
                fos.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
