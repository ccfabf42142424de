package com.dalveren.app.tracking.heartbeating

import android.os.Handler
import android.os.Looper
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3
import com.dalveren.log.LogUtil

/**
 * Sends a "heartbeat" tracking event while a merchant is logged in: one on start and then one each
 * INTERVAL_MS; trigger sends one at once; onLogout stops them.
 */
class HeartbeatTracker private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val beat = object : Runnable {
        override fun run() {
            send()
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    fun send() {
        LogUtil.info(TAG, "heartbeat")
        UserActionV3.create(
            TrackingEvent(
                Info.InfoBuilder.builder()
                    .withOperation("action_heartbeat")
                    .withPageType("heartbeat")
                    .build()
            )
        ).log()
    }

    fun startBeating() {
        if (running) return
        running = true
        handler.post(beat)
    }

    fun stopBeating() {
        running = false
        handler.removeCallbacks(beat)
    }

    companion object {
        private const val TAG = "HeartbeatTracker"
        private const val INTERVAL_MS = 5 * 60 * 1000L

        private val sharedTracker by lazy { HeartbeatTracker() }

        @JvmStatic
        fun getInstance(): HeartbeatTracker = sharedTracker

        @JvmStatic
        fun start() = sharedTracker.startBeating()

        @JvmStatic
        fun trigger() = sharedTracker.send()

        @JvmStatic
        fun onLogout() = sharedTracker.stopBeating()
    }
}
