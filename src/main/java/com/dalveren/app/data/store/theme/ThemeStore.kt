package com.dalveren.app.data.store.theme

import android.content.SharedPreferences
import com.dalveren.app.data.store.PrefStore
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Keeps the action bar theme as JSON; without one, the standard theme is used.
 */
class ThemeStore(pref: SharedPreferences) : PrefStore(pref) {

    fun getActionBarTheme(): ActionBarTheme {
        val json = mPref.getString(KEY_ACTION_BAR_THEME, null) ?: return ActionBarTheme()
        return try {
            GSON.fromJson(json, ActionBarTheme::class.java) ?: ActionBarTheme()
        } catch (e: JsonParseException) {
            ActionBarTheme()
        }
    }

    fun setActionBarTheme(theme: ActionBarTheme) {
        mPref.edit().putString(KEY_ACTION_BAR_THEME, GSON.toJson(theme)).apply()
    }

    companion object {
        private const val KEY_ACTION_BAR_THEME = "action_bar_theme"
        private val GSON = Gson()
    }
}
