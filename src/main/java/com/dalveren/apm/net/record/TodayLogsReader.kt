/*
 * Parses a log written by NetLogManager back into NetProcessInfo objects and appends each one to
 * the caller's list.
 */
package com.dalveren.apm.net.record

import com.dalveren.apm.base.gson.fromJsonSafely
import com.dalveren.apm.base.string.BufferedStringBuilder
import com.dalveren.apm.net.process.NetProcessInfo
import java.io.BufferedReader

internal class TodayLogsReader(private val ret: ArrayList<NetProcessInfo>) : (BufferedReader) -> Unit {

    override fun invoke(reader: BufferedReader) {
        // Accumulates lines until the record end marker
        val buffer = BufferedStringBuilder(256).builder()
        for (line in reader.lineSequence()) {
            // A marker line closes an entry and is not added to the buffer itself. Entries that
            // fail to parse are skipped.
            if (line.contains("#EndRequest#")) {
                val info = buffer.toString().fromJsonSafely<NetProcessInfo>()
                info?.also {
                    ret.add(it)
                }
                buffer.clear()
                continue
            }
            // Lines are joined with no separator, and text after the last marker is never parsed.
            buffer.append(line)
        }
    }
}
