package com.dalveren.apm.looper.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock

/**
 * Takes the stack of a looper's thread when its current message has run for [TRACE_DELAY] ms,
 * and hands it to [onTrace].
 */
class StackTracer(private val looper: Looper) {

    @Volatile
    var onTrace: ((Array<StackTraceElement>) -> Unit)? = null

    @Volatile
    private var startTime = 0L

    private val trace = Runnable {
        if (startTime > 0 && SystemClock.uptimeMillis() - startTime >= TRACE_DELAY) {
            onTrace?.invoke(looper.thread.stackTrace)
        }
    }

    fun getLooperThread(): Thread = looper.thread

    fun setStartTime(uptimeMillis: Long) {
        startTime = uptimeMillis
    }

    /** Drops the trace of the last message and plans one for the message now starting. */
    fun startTrace() {
        handler.removeCallbacks(trace)
        handler.postAtTime(trace, startTime + TRACE_DELAY)
    }

    companion object {
        const val TRACE_DELAY = 200L

        private val handler: Handler by lazy {
            Handler(HandlerThread("apm-stack-tracer").apply { start() }.looper)
        }
    }
}
