/*
 * Handles a returned popup Intent while ProxyActivity2 is enabled by reading the popData extra as
 * JSON. It passes ProxyActivity2 an Intent carrying the Google Play authentication response, or
 * null when the flow differs or the response is blank. It then moves the task to the back. It
 * returns true once handled, and false when disabled or when any step throws, parsing included.
 */
package com.dalveren.app.helper

import android.app.Activity
import android.content.Intent
import com.dalveren.app.ui.proxy.ProxyActivity2
import com.dalveren.app.web.WebRegister
import com.dalveren.react.sdk.bridge.protocol.PopData

object GspAuthHelper {

    @JvmStatic
    fun handleAuthPopup(activity: Activity, intent: Intent?): Boolean {
        return try {
            if (!ProxyActivity2.isEnabled()) return false
            val popData =
                WebRegister.GSON.fromJson(intent?.getStringExtra("popData"), PopData::class.java)
            val json = popData?.dataAsJson

            if (json?.get("flow")?.asString == "AUTHENTICATE_GOOGLE_PLAY") {
                val authenticationResponse = json["authenticationResponse"]?.asString
                if (!authenticationResponse.isNullOrBlank()) {
                    moveTaskToBackground(
                        activity,
                        Intent().apply {
                            putExtra("gspAuthenticationResponse", authenticationResponse)
                        }
                    )
                } else {
                    moveTaskToBackground(activity, intent = null)
                }
            } else {
                moveTaskToBackground(activity, intent = null)
            }

            true
        } catch (e: Throwable) {
            false
        }
    }

    fun moveTaskToBackground(activity: Activity, intent: Intent?) {
        ProxyActivity2.handleIntent(intent)
        // Passing true lets the task move back even when this activity is not the task's root.
        activity.moveTaskToBack(true)
    }
}
