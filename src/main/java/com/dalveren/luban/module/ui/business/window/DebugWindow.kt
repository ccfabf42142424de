/*
 * The floating debug window of one UI module: show puts the window manager's panel into the
 * activity (when requirePermission asks for it, only if the app may draw over other apps), hide
 * takes it away.
 */
package com.dalveren.luban.module.ui.business.window

import android.app.Activity
import android.os.Build
import android.provider.Settings

class DebugWindow(private val manager: FloatWindowManager) {

    fun show(activity: Activity, requirePermission: Boolean) {
        if (requirePermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            return
        }
        manager.attach(activity)
    }

    fun hide() {
        manager.detach()
    }
}
