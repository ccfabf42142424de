package com.dalveren.apm.netquality.speed

import android.os.SystemClock
import com.dalveren.apm.netquality.NetQuality

/**
 * Average time (ms) from a response's first byte to the end of its call, over the recent calls,
 * and the quality it gives.
 */
class SpeedMonitor {

    @Volatile
    private var responseStart = 0L

    @Volatile
    private var latency = -1.0

    fun start() {
        latency = -1.0
    }

    fun onResponseStart() {
        responseStart = SystemClock.uptimeMillis()
    }

    fun onCallEnd() {
        val begin = responseStart
        if (begin <= 0) return
        val cost = (SystemClock.uptimeMillis() - begin).toDouble()
        // Moving average: each call weighs a quarter.
        latency = if (latency < 0) cost else latency * 0.75 + cost * 0.25
    }

    /** -1 when no call has ended yet. */
    fun latencyMs(): Double = latency

    fun bandwidthQuality(): NetQuality = when {
        latency < 0 -> NetQuality.UNKNOWN
        latency < 100 -> NetQuality.EXCELLENT
        latency < 300 -> NetQuality.GOOD
        latency < 1000 -> NetQuality.MODERATE
        else -> NetQuality.POOR
    }
}
