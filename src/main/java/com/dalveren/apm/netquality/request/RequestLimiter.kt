package com.dalveren.apm.netquality.request

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the failed requests in a row: from [LIMITED_FAILURES] on, requests are rate-limited, and
 * from [BLOCKED_FAILURES] on, no longer allowed, until one succeeds or the network changes.
 */
class RequestLimiter {

    private val failures = AtomicInteger(0)

    fun recordResult(url: String?, ip: String?, success: Boolean) {
        if (success) failures.set(0) else failures.incrementAndGet()
    }

    fun reset() = failures.set(0)

    fun isRateLimited(): Boolean = failures.get() >= LIMITED_FAILURES

    fun isAllowed(): Boolean = failures.get() < BLOCKED_FAILURES

    private companion object {
        const val LIMITED_FAILURES = 3
        const val BLOCKED_FAILURES = 10
    }
}
