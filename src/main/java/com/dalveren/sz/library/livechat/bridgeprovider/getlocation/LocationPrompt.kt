package com.dalveren.sz.library.livechat.bridgeprovider.getlocation

import android.app.Activity
import android.content.Context
import com.google.gson.JsonObject
import com.dalveren.sz.library.livechat.DialogFactory
import com.dalveren.sz.library.livechat.LiveChatDialogCallback
import com.dalveren.sz.library.livechat.LiveChatStrings

/**
 * Encapsulates the location prompt dialog logic and the cooldown between prompts.
 *
 * [LocationProvider] delegates all user-facing decisions here.
 */
internal class LocationPrompt {

    /**
     * Timestamp of the last location prompt dialog.
     * Used to enforce a 60-second cooldown when [forceRequest] is false.
     */
    private var lastPromptTime = 0L

    /**
     * Returns the permission rationale string shown in the native permission dialog.
     */
    fun getPermissionHint(context: Context): String {
        return context.resources.getString(LiveChatStrings.locationPermissionHint)
    }

    /**
     * Called right before the location settings resolution is started.
     */
    fun onPermissionGranted(activity: Activity) {
        // No-op.
    }

    /**
     * Called when the user returns from the location settings resolution.
     *
     * @param success `true` if the user returned RESULT_OK, `false` otherwise
     */
    fun onLocationResult(success: Boolean) {
        // No-op.
    }

    /**
     * Forwards the location prompt dialog result.
     */
    private class PromptCallback(private val callback: LocationCallback) : LiveChatDialogCallback {
        override fun onNegative() {
            callback.onLocationStatus(false)
        }

        override fun onPositive() {
            callback.onLocationStatus(true)
        }
    }

    /**
     * Checks the 60-second cooldown between prompts.
     *
     * @param forceRequest When `true`, always allows the prompt and skips the cooldown check
     * @return `true` if the prompt is allowed (cooldown elapsed or forceRequest is set),
     *         `false` if still within the cooldown window
     */
    fun shouldPrompt(forceRequest: Boolean): Boolean {
        // lastPromptTime starts at 0, so the first check passes. If the last prompt was at 10,000
        // ms, the check fails at 69,999 ms and passes at 70,000 ms.
        return forceRequest || (System.currentTimeMillis() - lastPromptTime) >= 60000
    }

    /**
     * Records the current time as the last prompt time, updating the
     * 60-second cooldown.
     *
     * @param forceRequest When `true`, the record is skipped and the cooldown is not updated
     */
    fun recordPrompt(forceRequest: Boolean) {
        // A forced prompt never starts the cooldown, so it doesn't suppress the next unforced
        // prompt.
        if (!forceRequest) {
            lastPromptTime = System.currentTimeMillis()
        }
    }

    /**
     * Shows the location prompt dialog.
     *
     * Enforces the 60-second cooldown check internally, shows the dialog, and records
     * the prompt. When the cooldown is active and forceRequest is false, immediately
     * calls `callback.onLocationStatus(false)` without showing a dialog.
     *
     * @param context Activity context for dialog display
     * @param isLocationMismatch When `true`, `"location_service_native_prompt"` is used as last_page, `"others"` otherwise
     * @param forceRequest When `false` and the 60-second cooldown is active, skips the prompt
     * @param callback The callback for the dialog result
     */
    fun showPrompt(
        context: Context,
        isLocationMismatch: Boolean,
        forceRequest: Boolean,
        callback: LocationCallback,
    ) {
        // Inside the cooldown, the callback runs synchronously with false, and no dialog is built
        // or recorded.
        if (!shouldPrompt(forceRequest)) {
            callback.onLocationStatus(false)
            return
        }
        val params = JsonObject().apply {
            addProperty("last_page", if (isLocationMismatch) "location_service_native_prompt" else "others")
        }
        DialogFactory.createDialog(
            context,
            LiveChatStrings.locationPromptTitle,
            LiveChatStrings.locationPromptMessage,
            LiveChatStrings.locationPromptPositive,
            LiveChatStrings.locationPromptNegative,
            PromptCallback(callback),
        )
        // The cooldown starts when the dialog is built, not when the user answers it.
        recordPrompt(forceRequest)
    }
}
