package com.dalveren.react.sdk.bridge.modules.app.statusbar

import android.view.View

/**
 * Applies a status bar style to a window's decor view: STYLE_DARK_CONTENT draws dark icons on a
 * light bar, any other style light icons.
 */
internal class ConfigureStatusBarStyleRunnable(private val decorView: View, private val style: Int) : Runnable {

    override fun run() {
        @Suppress("DEPRECATION")
        val flags = decorView.systemUiVisibility
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (style == STYLE_DARK_CONTENT) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    companion object {
        const val STYLE_DARK_CONTENT = 1
    }
}
