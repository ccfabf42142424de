package com.dalveren.app.ui.setting.ForbiddenZone.network

import com.dalveren.app.application.ShopeeApplication

/**
 * The network debug switch and its raw data text (JSON of DebugData) that CronetDebugActivity
 * edits, kept in their own preferences file.
 */
object DebugPrefs {
    private const val prefName = "network_debug"
    private const val enableKey = "enable"
    private const val dataKey = "data"

    var isEnable: Boolean
        get() = ShopeeApplication.getPref(prefName).getBoolean(enableKey, false)
        set(value) {
            ShopeeApplication.getPref(prefName).edit().putBoolean(enableKey, value).apply()
        }

    var data: String
        get() = ShopeeApplication.getPref(prefName).getString(dataKey, "") ?: ""
        set(value) {
            ShopeeApplication.getPref(prefName).edit().putString(dataKey, value).apply()
        }
}
