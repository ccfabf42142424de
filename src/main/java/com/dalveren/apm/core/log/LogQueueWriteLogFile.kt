package com.dalveren.apm.core.log

import java.io.BufferedWriter

/**
 * Appends the captured text followed by the platform line separator; it does not flush, leaving
 * that to the writer's owner.
 */
class LogQueueWriteLogFile(private val bufferLog: String) : (BufferedWriter) -> Unit {
    override fun invoke(bufferedWriter: BufferedWriter) {
        bufferedWriter.append(bufferLog)
        bufferedWriter.newLine()
    }
}
