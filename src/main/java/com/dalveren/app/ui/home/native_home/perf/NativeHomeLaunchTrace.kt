/*
 * Wraps one shared page-render performance trace so it can be started once and stopped once. Both
 * entry points read that same trace and check its started and stopped flags first, logging an
 * error and returning when called out of order. The expected order is startPageRender, then
 * stopPageRender.
 */
package com.dalveren.app.ui.home.native_home.perf

import android.annotation.SuppressLint
import android.util.Log
import com.dalveren.app.tracking.performance.PerformanceTrace

/**
 *  native-home-perf-trace
 */
@SuppressLint("LogNotTimber")
object NativeHomeLaunchTrace {
    /**
     * Built once when the object is first used and never replaced, so the flag checks below decide
     * whether another start or stop is allowed.
     */
    private val pageRenderTrace = PerformanceTrace.create("native_home_page_render").apply {
        setDefaultAttribute("NativeHome")
        enableFirebasePerf()
    }.build()

    @JvmStatic
    fun startPageRender() {
        val trace = pageRenderTrace
        if (trace.isStarted) {
            Log.e("NativeHomeLaunchTrace", "launch trace native_home_page_render has started so can't start again")
            return
        }
        // This is checked apart from isStarted so that a finished trace is not started a second
        // time.
        if (trace.isStopped) {
            Log.e("NativeHomeLaunchTrace", "launch trace native_home_page_render has stopped so can't start again")
            return
        }
        trace.start()
        Log.d("NativeHomeLaunchTrace", "native_home_page_render" + " started")
    }

    @JvmStatic
    fun stopPageRender() {
        val trace = pageRenderTrace
        // A stop that arrives before any start is refused, not passed to the trace.
        if (!trace.isStarted) {
            Log.e("NativeHomeLaunchTrace", "launch trace native_home_page_render not started so can't stopped")
            return
        }
        if (trace.isStopped) {
            Log.e("NativeHomeLaunchTrace", "launch trace native_home_page_render has stopped so can't stop again")
            return
        }
        trace.stop()
        Log.d("NativeHomeLaunchTrace", "native_home_page_render" + " stopped")
    }
}
