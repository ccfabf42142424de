/*
 * Describes one toast message with an optional icon and a function that builds its view, and shows
 * it in one of two ways. When the app's notifications are enabled it shows a platform toast built
 * over the current activity. Otherwise it queues a request with ToastManager, recording a display
 * length from getDurationMillis and a separate expiry limit.
 */
package com.dalveren.design.toast

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Toast.LENGTH_SHORT
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat

class Toast @JvmOverloads constructor(
    val message: String?,
    @param:DrawableRes val iconResId: Int? = null,
    val inflater: (Activity, String, Int?) -> View = ToastManager::inflate
) {
    fun getDurationMillis(length: Int): Long {
        return when (length) {
            // LENGTH_SHORT maps to 2000 ms; every other value, LENGTH_LONG included, maps to 4000
            // ms.
            LENGTH_SHORT -> 2 * 1000L
            else -> 4 * 1000L
        }
    }

    @JvmOverloads
    fun display(
        length: Int = LENGTH_SHORT,
        durationMillis: Long = getDurationMillis(length) * 10,
        viewType: ToastViewType? = null
    ) {
        if (message == null) return
        val context = ToastManager.getCurrentActivity()?.applicationContext
        // With no current activity the context is null, so the message is queued instead of shown
        // as a platform toast.
        if (context != null && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val activity = ToastManager.getCurrentActivity() ?: return
            android.widget.Toast(context).apply {
                view = inflater(activity, message, iconResId)
                duration =
                    if (length == LENGTH_SHORT) android.widget.Toast.LENGTH_SHORT else android.widget.Toast.LENGTH_LONG
                setGravity(Gravity.FILL_HORIZONTAL, 0, 0)
            }.show()
        } else {
            // Start time -1 marks the request as never shown, which ToastRequest.isDisplayable
            // always treats as displayable.
            ToastManager.enqueue(
                ToastRequest(
                    -1L,
                    getDurationMillis(length),
                    message,
                    iconResId,
                    inflater,
                    durationMillis,
                    viewType
                ),
            )
        }
    }
}
