/*
 * Holds one queued toast, its view builder and its timing. ToastManager.showNext reads both flags
 * to discard stale heads.
 */
package com.dalveren.design.toast

import android.app.Activity
import android.view.View
import androidx.annotation.DrawableRes

internal data class ToastRequest(
    var startTimeMillis: Long,
    val durationMillis: Long,
    val message: String,
    @param:DrawableRes val iconResId: Int?,
    val inflatePredicate: (Activity, String, Int?) -> View = ToastManager::inflate,
    val expireTimeMillis: Long,
    val toastViewType: ToastViewType?
) {
    /**
     * Expiry counts from creation, so time spent waiting in the queue uses up expireTimeMillis.
     */
    private val createdAtMillis = System.currentTimeMillis()

    val isDisplayable: Boolean
        get() {
            // A start of -1 means never shown; otherwise a 2000 ms request stays displayable for
            // 1000 ms after starting.
            return System.currentTimeMillis() - startTimeMillis <= durationMillis / 2 || startTimeMillis == -1L
        }

    val isExpired: Boolean
        get() {
            return System.currentTimeMillis() > createdAtMillis + expireTimeMillis
        }
}
