/*
 * Turns Cronet request metrics into a time-to-first-byte value for the factory's weak-network
 * listener, and only logs at debug level when the listener or the metrics are null.
 */
package com.dalveren.cronet.lib

import com.dalveren.cronet.lib.utils.LogUtils
import org.chromium.net.impl.CronetMetrics

object WeakNetwork {
    fun handleMetrics(host: String, responseUrl: String?, metrics: CronetMetrics?) {
        val weakNetworkEvaluateListener =
            CronetFactory.get().weakNetworkEvaluateListener
        if (weakNetworkEvaluateListener == null) {
            LogUtils.d("Cronet WeakNetwork weakNetworkEvaluateListener is null")
            return
        }
        if (metrics == null) {
            LogUtils.d("Cronet WeakNetwork metrics is null")
            return
        }
        // A missing timestamp skips the report, so sendingEnd 1000 and responseStart 1250
        // give 250, while a missing sendingEnd with responseStart 1250 reports nothing.
        val sendingStartTime = metrics.sendingEnd?.time ?: return
        val firstByteReceivedTime = metrics.responseStart?.time ?: return
        weakNetworkEvaluateListener.onFirstByteReceived(
            host,
            responseUrl,
            firstByteReceivedTime - sendingStartTime
        )
    }
}
