package com.dalveren.app.data.store.theme

/**
 * Top-level private, so this TAG is visible only within this file.
 */
private const val TAG = "ActionBarTheme"

/**
 * The action bar look sent by the server: a theme type (0 is the standard one) and the URL of the
 * full-width background image used with it.
 */
data class ActionBarTheme(
    @com.google.gson.annotations.SerializedName("theme_type")
    val themeType: Int = 0,
    @com.google.gson.annotations.SerializedName("full_standard_bg_url")
    val fullStandardBgUrl: String? = null
)
