package com.dalveren.app.activity.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dalveren.app.AppStrings
import com.dalveren.app.util.ToastHelper
import com.dalveren.lib.keepalive.OverlayPermissionHelper
import com.dalveren.log.LogUtil

/**
 * Shows a toast when the app returns to the foreground and the state recorded
 * at the last stop was set but is no longer set.
 */
class FloatWindowToastListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStarted() {
        LogUtil.debug("FloatWindowToastListener", "onActivityStarted")
        // The toast shows only when the permission held at the last stop is now gone; never having
        // had it stays silent.
        if (wasKeepAlive && !OverlayPermissionHelper.hasOverlayPermission()) {
            ToastHelper.showToastResMessage(AppStrings.FLOAT_WINDOW_TOAST)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStopped() {
        LogUtil.debug("FloatWindowToastListener", "onActivityStopped")
        wasKeepAlive = OverlayPermissionHelper.hasOverlayPermission()
    }

    companion object {
        /**
         * Shared by all instances, so the latest stop of any observed lifecycle sets what the next
         * start compares against.
         */
        var wasKeepAlive = false
    }
}
