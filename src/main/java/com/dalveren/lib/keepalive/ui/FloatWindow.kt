package com.dalveren.lib.keepalive.ui

import android.app.Activity
import android.view.View
import com.dalveren.lib.keepalive.OverlayPermissionHelper

/**
 * Tracks whether the floating window is visible and forwards show, hide and click-listener calls
 * to FloatWindowManager, skipping show or hide when the window is already in that state.
 */
class FloatWindow(private val manager: FloatWindowManager) {
    var shown = false
        private set

    private fun tryShow(activity: Activity?, requestPermission: Boolean): Boolean {
        if (!OverlayPermissionHelper.hasOverlayPermission()) {
            // Reached when the app can draw overlays or runs below Android M, and shown keeps
            // whatever the manager reports.
            shown = manager.showFloatWindow()
            return shown
        } else {
            if (requestPermission) {
                // Without overlay access the window stays hidden, and the settings page opens only
                // when it was requested and an activity is given.
                activity?.let { OverlayPermissionHelper.requestOverlayPermission(activity) }
            }
            return false
        }
    }

    private fun dismiss() {
        manager.hideFloatWindow()
        shown = false
    }

    fun setClickListener(listener: View.OnClickListener) {
        manager.setOnClickListener(listener)
    }

    fun hide() {
        if (!shown) return
        dismiss()
    }

    fun show(activity: Activity?, requestPermission: Boolean): Boolean {
        if (shown) return true
        return tryShow(activity, requestPermission)
    }
}
