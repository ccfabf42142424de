/*
 * Applies screen requests directly to an Activity's window, setting brightness through the
 * window's LayoutParams and auto-lock through the keep-screen-on flag.
 */
package com.dalveren.addon.screen.impl

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import com.dalveren.addon.screen.DeviceScreenManager
import com.dalveren.addon.screen.proto.AutoLockRequest
import com.dalveren.addon.screen.proto.BrightnessRequest

class DeviceScreenProviderImpl : DeviceScreenManager {
    // Hands brightness control back to the system setting
    override fun resetBrightness(activity: Activity) {
        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        // Writing the attributes back is what makes the window apply the new brightness; editing
        // lp alone does not.
        activity.window.attributes = lp
    }

    override fun setBrightness(activity: Activity, request: BrightnessRequest) {
        // Values outside 0.0..1.0 throw IllegalArgumentException before the window changes; NaN
        // fails too, because every comparison with it is false. For example, 0.5 passes and 1.2
        // throws.
        require(request.brightness in 0F..1F) {
            "brightness must be between 0.0 to 1.0 (inclusive)"
        }

        val lp: WindowManager.LayoutParams = activity.window.attributes
        lp.screenBrightness = request.brightness
        activity.window.attributes = lp
    }

    // Auto lock is allowed by dropping the keep-screen-on flag
    override fun enableAutoLock(context: Context, request: AutoLockRequest) {
        // A context that is not an Activity throws ClassCastException here.
        val window = (context as Activity).window
        if (request.isEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            // Disabling auto-lock keeps the screen awake while this window is shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
