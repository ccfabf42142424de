package com.dalveren.app.web2.addon

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest

/**
 * Add on for configPage to set page config
 */
class ConfigurePageAddon : WebPageAddon() {

    /**
     * Applies the rotation and reload settings of the page config.
     */
    fun applyConfig(message: ConfigurePageRequest.ConfigMessage?) {
        // A null message changes neither orientation nor reload.
        message?.run {
            // Only a value of exactly 1 disables reload; any other value leaves reload enabled.
            val disableReload: Boolean = disableReload == 1
            when (enableRotation) {
                // Only 1 lets the user rotate; every other value locks the page to portrait.
                1 -> activity?.requestedOrientation = SCREEN_ORIENTATION_USER
                else -> activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
            }
            view?.shouldEnableReload = !disableReload
        }
    }
}
