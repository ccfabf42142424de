/*
 * Times one named operation with SystemClock.uptimeMillis and, when enabled, mirrors it as a
 * Firebase Performance trace. Callers go through create(name), set options on the builder, then
 * call build or buildAndStart, and pair start with stop on the built object. stop logs the
 * duration through FZLoggerTags and the debug log, and also through SPLoggerHelper when Firebase
 * is enabled.
 */
package com.dalveren.app.tracking.performance

import android.os.SystemClock
import com.google.firebase.perf.metrics.Trace
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerfManager
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.FZLoggerTags
import com.dalveren.app.ui.setting.ForbiddenZone.fzlogger.ShopeeFZLoggerTag
import com.dalveren.log.LogUtil

class PerformanceTrace private constructor(
    private val traceName: String,
    androidTraceOn: Boolean,
    private val firebasePerfEnabled: Boolean,
    private val logTag: String,
) {

    private val defaultTag = "PerformanceTrace"
    private var trace: Trace? = if (firebasePerfEnabled) {
        FirebasePerfManager.instance?.newTrace(traceName)
    } else {
        null
    }

    /**
     * Both flags only ever become true; nothing resets them.
     */
    var isStarted = false
        private set
    var isStopped = false
        private set

    private var startTime = Long.MAX_VALUE

    fun addAttribute(key: String, value: String) {
        // No-op when Firebase is disabled or no trace could be created.
        trace?.putAttribute(key, value)
    }

    fun addMetric(key: String, value: Long) {
        trace?.putMetric(key, value)
    }

    /**
     * Creates a fresh trace on each call, replacing any trace made earlier. Failures inside the
     * trace are logged, not thrown, and the timing still starts.
     */
    fun start() {
        isStarted = true
        trace = if (firebasePerfEnabled) {
            FirebasePerfManager.instance?.newTrace(traceName)
        } else {
            null
        }
        try {
            trace?.start()
        } catch (e: Exception) {
            LogUtil.logException(defaultTag, e)
        }
        startTime = SystemClock.uptimeMillis()
    }

    /**
     * The duration is uptime-based, so deep sleep is not counted: start 5,000 and stop 5,350 give
     * 350 ms.
     */
    fun stop() {
        isStopped = true
        try {
            trace?.stop()
        } catch (e: Exception) {
            LogUtil.logException(defaultTag, e)
        }
        val endTime = SystemClock.uptimeMillis()
        val costTime = endTime - startTime
        FZLoggerTags.log(
            ShopeeFZLoggerTag.PERFORMANCE,
            "$logTag $traceName start: $startTime, end: $endTime, duration: $costTime ms", ""
        )
        LogUtil.debug(defaultTag, "$traceName finished, duration=$costTime ms")
        if (firebasePerfEnabled) {
            SPLoggerHelper.logPerformance(traceName, startTime, endTime)
        }
    }

    /**
     * Every option defaults to off and the log tag defaults to empty.
     */
    class PerformanceTraceBuilder(private val traceName: String) {

        private var androidTraceOn = false
        private var firebasePerfEnabled = false
        private var logTag = ""

        fun enableAndroidTrace(): PerformanceTraceBuilder {
            androidTraceOn = true
            return this
        }

        fun enableFirebasePerf(): PerformanceTraceBuilder {
            firebasePerfEnabled = true
            return this
        }

        fun setLogTag(tag: String): PerformanceTraceBuilder {
            this.logTag = tag
            return this
        }

        fun build() = PerformanceTrace(
            traceName,
            androidTraceOn,
            firebasePerfEnabled,
            logTag
        )

        /**
         * Same as build() followed by start(), returning the started trace.
         */
        fun buildAndStart() = build().also {
            it.start()
        }
    }

    companion object {

        @JvmStatic
        fun create(traceName: String) = PerformanceTraceBuilder(traceName)

    }
}
