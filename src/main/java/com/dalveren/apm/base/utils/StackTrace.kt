package com.dalveren.apm.base.utils

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Turns stack traces into text, one frame a line.
 */
object StackTrace {

    fun getStack(stacks: Array<StackTraceElement>): String {
        val sb = StringBuilder()
        stacks.forEach { sb.append("\tat ").append(it).append('\n') }
        return sb.toString()
    }

    fun getStack(throwable: Throwable): String {
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
