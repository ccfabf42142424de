package com.dalveren.app.util.pref

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A property delegate keeping an Int under one key.
 */
class IntPref(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Int
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
