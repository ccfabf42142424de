package com.dalveren.app.apm

import android.app.Application

/**
 * APM Tracker - No-op
 */
object ApmTracker {

    /**
     * Every entry point below has an empty body: Java and Kotlin callers still compile and run,
     * but nothing is recorded, stored or sent.
     */
    @JvmStatic
    fun enable() {}

    @JvmStatic
    fun initialize(application: Application) {}

    @JvmStatic
    fun disable() {}

    @JvmStatic
    fun setDeSessionId(deSessionId: String) {}

    @JvmStatic
    fun setDebug(debug: Boolean) {}

    @JvmStatic
    fun onAppStart() {}

    @JvmStatic
    fun onAppResume() {}

    @JvmStatic
    fun onAppPause() {}

    @JvmStatic
    fun onAppStop() {}

    @JvmStatic
    fun onPageStart() {}

    @JvmStatic
    fun onPageEnd() {}

    @JvmStatic
    fun onColdStart() {}

    @JvmStatic
    fun onFirstFrame() {}

    @JvmStatic
    fun onLoginSuccess() {}

    @JvmStatic
    fun reportCrash() {}

    @JvmStatic
    fun reportAnr() {}

    @JvmStatic
    fun setUserId(userId: String) {}

    @JvmStatic
    fun setForeground(isForeground: Boolean) {}

    @JvmStatic
    fun clearSession() {}

    @JvmStatic
    fun setTrackingEnabled(enabled: Boolean) {}
}
