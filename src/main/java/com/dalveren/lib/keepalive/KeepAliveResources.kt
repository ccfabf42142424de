package com.dalveren.lib.keepalive

import com.dalveren.app.R

/**
 * Resources of the keep-alive floating window.
 */
object KeepAliveResources {
    @JvmField
    val FLOAT_WIDNOW_ICON: Int = R.drawable.keepalive_float_window_icon
}
