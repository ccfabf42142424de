package com.dalveren.app.apm

import android.app.Application
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.app.application.ShopeeApplication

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

// File-level entry points (ApmTrackerKt) that the application start calls. The APM SDK's own
// entry (com.dalveren.apm.core.Apm: createBuilder(app)...start(), init()) is started by
// ApmLaunchTask through the IApmMonitor service; these hand the application to ApmGlobal and keep
// the session values for it.

@Volatile
private var apmUserId: String? = null

@Volatile
private var apmDeSessionId: String? = null

/** Called first in Application.onCreate: hands the application to the APM SDK. */
fun init() {
    ApmGlobal.setup(ShopeeApplication.get())
}

/** Called once the start tasks have run. */
fun initialize(application: Application) {
    ApmGlobal.setup(application)
    ApmTracker.initialize(application)
}

fun enable() = ApmTracker.enable()

fun onAppStart() = ApmTracker.onAppStart()

fun setForeground(isForeground: Boolean) = ApmTracker.setForeground(isForeground)

fun setUserId(userId: String) {
    apmUserId = userId
    ApmTracker.setUserId(userId)
}

fun setDeSessionId(deSessionId: String) {
    apmDeSessionId = deSessionId
    ApmTracker.setDeSessionId(deSessionId)
}

fun getUserId(): String? = apmUserId

fun getDeSessionId(): String? = apmDeSessionId

fun onAppResume() = ApmTracker.onAppResume()

fun onAppPause() = ApmTracker.onAppPause()

fun onLoginSuccess() = ApmTracker.onLoginSuccess()

fun reportCrash() = ApmTracker.reportCrash()

fun reportAnr() = ApmTracker.reportAnr()

fun setTrackingEnabled(enabled: Boolean) = ApmTracker.setTrackingEnabled(enabled)
