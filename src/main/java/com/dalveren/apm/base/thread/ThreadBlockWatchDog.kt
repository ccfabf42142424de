package com.dalveren.apm.base.thread

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.dalveren.apm.base.extension.getThreadStack
import kotlinx.coroutines.delay

/**
 * Watches the main looper for blocks: it posts a tick to the thread and checks it every half
 * threshold. A tick still waiting after [thresholdMillis] gets the thread's stack sampled; once it
 * runs, the whole wait is told as a block. [launcher] runs the watch loop where it should run.
 */
class ThreadBlockWatchDog(private val launcher: (suspend () -> Unit) -> Unit) {

    @Volatile
    var thresholdMillis: Long = 400

    @Volatile
    var monitoredThread: Thread? = null

    private var stackSampled: ((Long, String) -> Unit)? = null
    private var blockDetected: ((Long, Long) -> Unit)? = null

    @Volatile
    private var started = false

    fun onStackSampled(callback: (lastTime: Long, stack: String) -> Unit) {
        stackSampled = callback
    }

    fun onBlockDetected(callback: (beginUptime: Long, duration: Long) -> Unit) {
        blockDetected = callback
    }

    fun start() {
        if (started) return
        started = true
        launcher { watch() }
    }

    private suspend fun watch() {
        val looper = Looper.getMainLooper()
        val handler = Handler(looper)
        while (started) {
            val posted = SystemClock.uptimeMillis()
            var ranAt = 0L
            handler.post { ranAt = SystemClock.uptimeMillis() }
            var sampled = false
            while (ranAt == 0L) {
                delay(thresholdMillis / 2)
                if (!sampled && ranAt == 0L && SystemClock.uptimeMillis() - posted >= thresholdMillis) {
                    sampled = true
                    (monitoredThread ?: looper.thread).getThreadStack().let { stackSampled?.invoke(posted, it) }
                }
            }
            val duration = ranAt - posted
            if (duration >= thresholdMillis) blockDetected?.invoke(posted, duration)
            delay(thresholdMillis / 2)
        }
    }
}
