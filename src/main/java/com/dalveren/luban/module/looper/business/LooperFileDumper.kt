/*
 * Writes what the looper monitor holds into ANR and block files: the pending main-thread messages
 * taken by MessageQueueSetter, the recent fat messages and the recent input-lag stacks. Each dump
 * is appended to the file as one section.
 */
package com.dalveren.luban.module.looper.business

import com.dalveren.luban.module.looper.business.monitor.LooperMonitor
import com.dalveren.luban.module.looper.business.monitor.TouchEventMonitor
import java.io.File

object LooperFileDumper {

    fun dumpAnrData(anrFilePath: String, anrTime: Long) {
        MessageQueueSetter.prepare(anrTime)
        write(File(anrFilePath), "anr, time=$anrTime")
    }

    fun dumpMessageQueue(file: File, isBlock: Boolean, suffix: String, blockStartTime: Long) {
        write(file, "${if (isBlock) "block" else "anr"}$suffix, start=$blockStartTime")
    }

    private fun write(file: File, title: String) {
        val text = StringBuilder()
        text.append("---- looper: ").append(title).append(" ----\n")
        text.append("pending messages:\n")
        MessageQueueSetter.pendingMessages.forEach { text.append("  ").append(it).append('\n') }
        text.append("fat messages:\n")
        LooperMonitor.fatMessages.elements().forEach {
            text.append("  ${it.type} ${it.threadName} time=${it.time} lag=${it.lagTime} dispatch=${it.dispatchTime}\n")
        }
        text.append("input lag stacks:\n")
        TouchEventMonitor.getAllStackTraces().forEach { trace ->
            text.append("  ${trace.threadName} time=${trace.time}\n")
            trace.stackTrace.forEach { text.append("    at ").append(it).append('\n') }
        }
        file.parentFile?.mkdirs()
        file.appendText(text.toString())
    }
}
