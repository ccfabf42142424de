/*
 * Keeps memory samples as Gson-encoded objects in a plain text file, one per line. Each read or
 * append opens its own stream and closes it in a finally block. Exceptions are caught and printed
 * instead of thrown, so callers get a partial list or a skipped write rather than an error.
 */
package com.dalveren.app.util.device.memory

import com.dalveren.app.ext.StreamUtil
import com.dalveren.app.web.WebRegister
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.LineNumberReader
import java.io.OutputStreamWriter

// Stores one JSON-encoded entry per line
class RAMUsageJournalFile(val file: File) {

    /**
     * A missing file gives an empty list. A line that fails to parse jumps to the catch, so the
     * entries parsed before it are returned and everything after it is lost.
     */
    fun readEntries(): List<RAMUsageEntry> {
        if (!file.exists()) return emptyList()

        val entries = mutableListOf<RAMUsageEntry>()
        var reader: LineNumberReader? = null
        try {
            reader = LineNumberReader(FileReader(file))
            var line: String?
            while (true) {
                line = reader.readLine()
                if (line !== null) {
                    val entry = WebRegister.GSON.fromJson(line, RAMUsageEntry::class.java)
                    entries.add(entry)
                } else break
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (reader != null) {
                StreamUtil.closeQuietly(reader)
            }
        }
        return entries
    }

    fun writeEntry(entry: RAMUsageEntry) {
        var writer: BufferedWriter? = null
        try {
            // Opening in append mode keeps earlier samples. The trailing newline is what lets
            // readEntries split the file back into objects.
            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file, true)))
            writer.write(entry.toJson())
            writer.write("\n")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (writer != null) {
                StreamUtil.closeQuietly(writer)
            }
        }
    }
}
