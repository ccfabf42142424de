/*
 * Times one network call as a performance trace. Callers go through create(urlOrPath) to get a
 * Request, and Request.build makes the instance and starts its trace at once. One of stop,
 * stopOnResponse or stopOnError then ends it. The last two first tag the trace with a
 * network_callback_status attribute, so results can be split by outcome.
 */
package com.dalveren.app.ui.home.native_home.perf

import android.annotation.SuppressLint
import android.util.Log
import com.dalveren.app.tracking.performance.PerformanceTrace

@SuppressLint("LogNotTimber")
class NativeHomeNetworkTrace private constructor(traceName: String) {

    /**
     * Null until start runs, so the stop methods leave the trace alone if no trace exists but
     * still log.
     */
    private var trace: PerformanceTrace? = null
    private val traceName: String

    /**
     * Private, so only Request.build starts a trace, and every instance handed out is already
     * running.
     */
    private fun start() {
        trace = PerformanceTrace.create(traceName).apply {
                enableFirebasePerf()
                setDefaultAttribute("NativeHome")
            }.buildAndStart()
        Log.d("NativeHomeNetworkTrace", "$traceName started")
    }

    fun stop() {
        trace?.stop()
        Log.d("NativeHomeNetworkTrace", "$traceName stop")
    }

    fun stopOnError() {
        trace?.apply {
            val statusKey = "network_callback_status"
            val statusOnError = "network_on_error"
            this.addAttribute(statusKey, statusOnError)
            this.stop()
        }
        Log.d("NativeHomeNetworkTrace", "$traceName stopOnError")
    }


    fun stopOnResponse() {
        trace?.apply {
            val statusKey = "network_callback_status"
            val statusOnResponse = "network_on_response"
            this.addAttribute(statusKey, statusOnResponse)
            this.stop()
        }
        Log.d("NativeHomeNetworkTrace", "$traceName stopOnResponse")
    }

    /**
     * Holds the URL or path, which becomes the trace name when build runs.
     */
    class Request(urlOrPath: String) {

        private val url: String

        fun build(): NativeHomeNetworkTrace {
            // start runs inside apply, so the instance is already running before the caller
            // receives it.
            return NativeHomeNetworkTrace(url).apply { start() }
        }

        init {
            this.url = urlOrPath
        }
    }

    companion object {

        @JvmStatic
        fun create(urlOrPath: String): NativeHomeNetworkTrace.Request {
            return Request(urlOrPath)
        }
    }

    init {
        this.traceName = traceName
    }
}
