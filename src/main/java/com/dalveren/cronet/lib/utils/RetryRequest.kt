/*
 * Decides whether a network request that failed or was never sent may be retried, using one
 * process-wide config that initRetry stores. markRetryEnableAndAbortMetrics runs the checks. A
 * request qualifies if its error code and method are both listed, or if it was never sent and not
 * cancelled. Either way it must also be within the task time limit, have a whitelisted domain and
 * a path that is not blacklisted. Until initRetry has stored a config, nothing qualifies, and
 * retryDelay falls back to its default.
 */
package com.dalveren.cronet.lib.utils

import com.dalveren.cronet.config.CronetRetryConfig
import com.dalveren.cronet.lib.metrics.NetWorkMetrics

object RetryRequest {
    private const val DEFAULT_RETRY_DELAY = 5000L

    private var retryConfig: CronetRetryConfig? = null

    private var retryToggle: Boolean = false

    private fun checkRequestInfo(metric: NetWorkMetrics): Boolean {
        val config = retryConfig ?: return false
        //when task timeout,stop
        if (System.currentTimeMillis() - metric.enterInterceptor >= config.canRetryTaskTimeLimit) {
            return false
        }
        //host whitelist
        if (!config.hostWhiteList.contains(metric.domain)) {
            return false
        }

        if (existsInBlackList(metric)) {
            return false
        }
        return true

    }

    private fun existsInBlackList(metric: NetWorkMetrics): Boolean {
        return try {
            val config = retryConfig ?: return false
            val pathBlackList = config.pathBlackList
            if (pathBlackList.isEmpty()) {
                return false
            }
            for (e in pathBlackList) {
                if (e.endsWith("/*") && metric.requestPath.startsWith(
                        e.substring(
                            0,
                            e.length - 1
                        )
                    )
                ) {
                    return true
                }
                if (e == metric.requestPath) {
                    return true
                }
            }
            false
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun initRetry(retryToggle: Boolean, retryConfig_: CronetRetryConfig) {
        this.retryToggle = retryToggle
        // With the toggle off, the config is neither stored nor cleared.
        if (!retryToggle) {
            return
        }
        retryConfig = retryConfig_
    }

    private fun retryErrorRequest(metric: NetWorkMetrics): Boolean {
        val config = retryConfig
        if (!retryToggle || config == null) {
            return false
        }
        if (!checkRequestInfo(metric)) {
            return false
        }

        if (!config.errorCode.contains(metric.errorCode)) {
            return false
        }
        if (!config.methods.contains(metric.method)) {
            return false
        }
        LogUtils.d("RetryRequest errorcode method request ${metric.requestURL}")
        return true

    }

    private fun retryUnsendRequest(metric: NetWorkMetrics): Boolean {
        if (!retryToggle || metric.cancelRequest) {
            return false
        }
        if (!metric.unSendRequest) {
            return false
        }
        if (!checkRequestInfo(metric)) {
            return false
        }
        LogUtils.d("RetryRequest unsend ${metric.requestURL}")
        return true

    }

    fun markRetryEnableAndAbortMetrics(metrics: NetWorkMetrics) {
        // A request already retried is never marked again, which limits it to one retry.
        if (metrics.hasRetried) return

        val retryEnable = retryEnable(metrics)
        if (retryEnable) {
            metrics.retryEnable = true
            metrics.abortMetrics = true
        }

    }

    fun retryDelay(): Long {
        val retryConfig = retryConfig
        // Zero or a negative interval falls back to the 5000 ms default.
        if (retryConfig != null && retryConfig.interval > 0) {
            return retryConfig.interval
        }

        return DEFAULT_RETRY_DELAY
    }

    private fun retryEnable(metric: NetWorkMetrics): Boolean {
        // The error-code path runs first; the unsent path is checked only when it refuses.
        return retryErrorRequest(metric) || retryUnsendRequest(metric)
    }


}
