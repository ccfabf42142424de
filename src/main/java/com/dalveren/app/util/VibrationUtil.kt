package com.dalveren.app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {
    /**
     * Duration is in milliseconds; on API 26 and above it plays at the default amplitude.
     */
    @JvmStatic
    fun vibrate(context: Context, duration: Long = 1000) { // Duration in milliseconds
        // Any Throwable, such as a failed cast or a service error, is swallowed, so vibration is
        // best effort.
        try {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Use "VibrationEffect" for Android 8.0 (API level 26) and above
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        duration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                // Use the older "vibrate" method for earlier versions
                @Suppress("DEPRECATION")
                vibrator?.vibrate(duration)
            }
        } catch (throwable: Throwable) {
        }
    }
}
