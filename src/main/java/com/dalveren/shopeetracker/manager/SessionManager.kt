package com.dalveren.shopeetracker.manager

import android.os.SystemClock
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Tracking session: a new session id when the app comes back after more than 30 minutes in the
 * background. sequenceId numbers the events of a session from 1 (each read takes the next one).
 */
object SessionManager {
    private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L

    private val sequence = AtomicLong(0)
    private var backgroundSince = 0L
    private val listeners = mutableListOf<(String) -> Unit>()

    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    val sequenceId: Long?
        get() = sequence.incrementAndGet()

    @Synchronized
    fun addListener(listener: (String) -> Unit) {
        listeners.add(listener)
        listener(sessionId)
    }

    @Synchronized
    fun onForeground() {
        if (backgroundSince != 0L && SystemClock.elapsedRealtime() - backgroundSince > SESSION_TIMEOUT_MS) {
            sessionId = UUID.randomUUID().toString()
            sequence.set(0)
            listeners.forEach { it(sessionId) }
        }
        backgroundSince = 0L
    }

    @Synchronized
    fun onBackground() {
        backgroundSince = SystemClock.elapsedRealtime()
    }
}
