package com.dalveren.app.util.pref

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.dalveren.app.web.WebRegister
import kotlin.reflect.KProperty

/**
 * A property delegate keeping a value as JSON under one key; a missing or unreadable value reads
 * as the default.
 */
class GsonPref<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val typeToken: TypeToken<T>,
    private val defaultValue: T
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val json = prefs.getString(key, null) ?: return defaultValue
        return try {
            WebRegister.GSON.fromJson<T>(json, typeToken.type) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit().putString(key, WebRegister.GSON.toJson(value, typeToken.type)).apply()
    }
}
