/*
 * Runs the SDK's start-up sequence when `attachInfo` is given a context. The steps are: start a
 * session, record the launch uptime, switch SpearLoader off, prepare reflection access, schedule
 * the end of the launching window, then start page tracking, breadcrumbs and device info. Most
 * steps are timed with `SystemClock.uptimeMillis` and their cost is recorded in LubanExtraInfo
 * under a label. `IS_LAUNCHING` and `LAUNCH_UPTIME_MILLS` are public mutable fields that other
 * code reads. `IS_LAUNCHING` starts true and turns false on the main looper `LAUNCHING_DURATION`
 * ms after `attachInfo` posts it.
 */
package com.dalveren.luban.common.utils.launch

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.annotation.Keep
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.base.reflect.ReflectionBypass
import com.dalveren.luban.base.reflect.ReflectionUnsealer
import com.dalveren.luban.common.session.SessionManager
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.utils.breadcrumbs.BreadCrumbUtils
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.luban.common.utils.net.NetworkChangeMonitor
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.threads.LuBanHandler
import com.dalveren.luban.threads.LubanExtraInfo
import com.dalveren.luban.toggle.ToggleManager

@Keep
object LaunchTimeProvider {
    private const val TAG = "LaunchTimeProvider"

    private const val APPLICATION_ID = "com.dalveren.luban.common"

    @Keep
    const val EMPTY_APPLICATION_ID_PROVIDER_AUTHORITY = "$APPLICATION_ID.launchProvider"

    @Keep
    const val LAUNCHING_DURATION = 10000L

    @Keep
    var IS_LAUNCHING: Boolean = true

    @Keep
    var LAUNCH_UPTIME_MILLS: Long = 0

    @Keep
    fun attachInfo(context: Context) {
        // The outer catch means a throw in any later step, for example reflection setup, silently
        // skips every step after it.
        try {
            var start = SystemClock.uptimeMillis()
            // Session start has its own catch, so a session failure does not stop the rest of
            // start-up.
            try {
                if (ToggleManager.isNewSessionEnabled()) {
                    SessionManager.startNewSession()
                } else {
                    SessionManager.startSession()
                }
                val end = SystemClock.uptimeMillis()
                LubanExtraInfo.record("Session.startNewSession", cost = end - start)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Taken after the session has started, so the launch time does not include session
            // cost.
            LAUNCH_UPTIME_MILLS = SystemClock.uptimeMillis()
            val launchDebugStr = "LaunchTimeProvider attachInfo start $LAUNCH_UPTIME_MILLS"
            // In debug builds it logs through LLog, when LLog is disabled nothing is written, and
            // otherwise it falls back to `android.util.Log`.
            when {
                LLog.isDebug() -> {
                    LLog.w(TAG, launchDebugStr)
                }
                LLog.isDisabled() -> {
                    // Do nothing
                }
                else -> {
                    Log.w(TAG, launchDebugStr)
                }
            }
            // first disable spear
            SpearLoader.enabled = false

            // Measured from `LAUNCH_UPTIME_MILLS`, so the recorded reflection cost also covers the
            // logging and the SpearLoader switch.
            start = LAUNCH_UPTIME_MILLS
            if (ToggleManager.isReflectionBypassEnabled()) {
                ReflectionBypass.bypass()
            } else {
                ReflectionUnsealer.unseal(context)
            }
            var end = SystemClock.uptimeMillis()
            LubanExtraInfo.record("Reflection.unseal", cost = end - start)

            start = end
            // The 10 s window counts from this post, not from process start, and it ends only once
            // the main looper runs the message.
            LuBanHandler(Looper.getMainLooper()).postDelayed({
                IS_LAUNCHING = false
            }, LAUNCHING_DURATION)
            end = SystemClock.uptimeMillis()
            LubanExtraInfo.record("LuBanHandler.postDelayed", cost = end - start)

            start = end
            PageTracker.startTracking()
            end = SystemClock.uptimeMillis()
            LubanExtraInfo.record("PageUtilsAdapter.startPageTracking", cost = end - start)

            start = end
            BreadCrumbUtils.startBreadCrumbSession()
            end = SystemClock.uptimeMillis()
            LubanExtraInfo.record("BreadCrumbUtils.startBreadCrumbSession", cost = end - start)

            // Not timed, unlike the steps before it.
            DeviceInfo.initialize()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @Keep
    fun registerForNetworkChanges() {
        // Not called by `attachInfo`; callers must invoke it separately.
        NetworkChangeMonitor.getMonitor().register()
    }
}
