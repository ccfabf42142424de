/*
 * Samples TCP request outcomes and logs each sampled one, with its start time, end time and an
 * error code, through the performance sampler. A caller runs startTracking before a request and
 * then reportSuccess or reportError. The single record in currentSpecificData ties these calls
 * together, so only one request is tracked at a time. Reports made while no record is open do
 * nothing.
 */
package com.dalveren.app.network.tracking

import com.ixtefen.tcpcore.exception.TCPError
import com.dalveren.addon.bitracker.impl.PerformanceSampler
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.monitor.network.model.TcpSpecificData
import java.util.Random

internal object TcpErrorTracker {
    private val random = Random()
    private var currentSpecificData: TcpSpecificData? = null

    /**
     * Null and any unlisted value map to 200, while NONE maps to 0, the same code reportSuccess
     * writes.
     */
    fun mapErrorCode(errorCode: TCPError?): Int {
        return when (errorCode) {
            TCPError.NONE -> 0
            TCPError.TIMEOUT -> 100
            TCPError.UNKNOWN_HOST -> 300
            TCPError.SOCKET_ERROR -> 400
            TCPError.CONNECTION_DROPPED -> 500
            TCPError.SENDING_FAILED -> 600
            else -> 200 // Fallback or unknown
        }
    }

    fun reportSuccess() {
        currentSpecificData?.let {
            it.error = 0
            stopTracking()
        }
    }

    fun reportError(errorCode: TCPError?) {
        currentSpecificData?.let {
            it.error = mapErrorCode(errorCode)
            stopTracking()
        }
    }

    /**
     * When the sample roll fails it returns without touching an open record, so an earlier record
     * stays open.
     */
    fun startTracking() {
        if (!shouldSample()) {
            return
        }

        // Handle case where previous one wasn't stopped properly
        currentSpecificData?.let {
            it.error = 700 // tracking restarted before the previous one ended
            stopTracking()
        }

        currentSpecificData = TcpSpecificData().apply {
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Logs the record and then clears it, so a second stop or report is a no-op.
     */
    fun stopTracking() {
        currentSpecificData?.let {
            it.endTime = System.currentTimeMillis()
            PerformanceSampler.logPerformance(it)
        }
        currentSpecificData = null
    }

    /**
     * The rate works as a percentage because nextInt(100) gives 0 to 99. A rate of 5 samples on
     * rolls 0 to 4, about 5 calls in 100; a rate of 0 or below never samples and 100 or above
     * always does.
     */
    fun shouldSample(): Boolean {
        val sampleRate = ShopeeApplication.get().component.settingConfigStore()
            .tcpConnectionErrorTrackingSampleRate
        val value = random.nextInt(100)
        return value < sampleRate
    }
}
