/*
 * The CPU tracker the looper monitor starts (cpu tracker toggle): once started, it samples the
 * process's CPU time from /proc/self/stat every second on its own daemon thread and keeps the
 * share of one core the process used over the last interval, as extra information for lag reports.
 */
package com.dalveren.luban.common.utils.extra

import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object ExtraTracker {

    private const val INTERVAL_MS = 1000L

    private var executor: ScheduledExecutorService? = null
    private var lastCpuMs = -1L
    private var lastUptimeMs = 0L

    /** Percent of one core used by the process during the last sampled interval. */
    @Volatile
    var cpuUsage: Float = 0f
        private set

    @Synchronized
    fun startTracker() {
        if (executor != null) {
            return
        }
        executor = Executors.newSingleThreadScheduledExecutor { r ->
            Thread(r, "luban-cpu-tracker").apply { isDaemon = true }
        }.also {
            it.scheduleWithFixedDelay({ sample() }, 0, INTERVAL_MS, TimeUnit.MILLISECONDS)
        }
    }

    private fun sample() {
        val cpuMs = processCpuMs() ?: return
        val now = SystemClock.uptimeMillis()
        if (lastCpuMs >= 0 && now > lastUptimeMs) {
            cpuUsage = (cpuMs - lastCpuMs) * 100f / (now - lastUptimeMs)
        }
        lastCpuMs = cpuMs
        lastUptimeMs = now
    }

    // utime and stime are the 14th and 15th fields, counted after the ")" that ends the name.
    private fun processCpuMs(): Long? = runCatching {
        val stat = File("/proc/self/stat").readText()
        val fields = stat.substring(stat.lastIndexOf(')') + 2).split(' ')
        val ticks = fields[11].toLong() + fields[12].toLong()
        ticks * 1000 / Os.sysconf(OsConstants._SC_CLK_TCK)
    }.getOrNull()
}
