/*
 * A handler thread for LuBan's ordered background tasks. post and execTask queue a task;
 * postImmediate puts it at the front of the queue. A failing task is reported, and the thread
 * goes on with the next one.
 */
package com.dalveren.luban.threads

import android.os.Handler
import android.os.HandlerThread

object ThreadDispatcher {

    val instance: ThreadDispatcher
        get() = this

    private val handler: Handler by lazy {
        val thread = HandlerThread("luban-dispatcher")
        thread.start()
        Handler(thread.looper)
    }

    private fun wrap(block: () -> Unit) = Runnable {
        runCatching(block).exceptionOrNull()?.let { ExceptionReporter.report(it) }
    }

    fun post(block: () -> Unit) {
        handler.post(wrap(block))
    }

    fun postImmediate(block: () -> Unit) {
        handler.postAtFrontOfQueue(wrap(block))
    }

    fun execTask(block: () -> Unit) = post(block)
}
