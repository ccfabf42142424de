package com.dalveren.app.data.store.bottomtabbar

import android.content.SharedPreferences
import com.dalveren.app.data.store.PrefStore
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * Keeps the bottom tab bar messages (JSON) and the ids of the animations already shown or viewed.
 */
class BottomTabBarStore(pref: SharedPreferences) : PrefStore(pref), IBottomTabBarStore {

    override fun getMessages(): List<BottomTabBarMessage> {
        val json = mPref.getString(KEY_MESSAGES, null) ?: return emptyList()
        return try {
            GSON.fromJson<List<BottomTabBarMessage>>(json, object : TypeToken<List<BottomTabBarMessage>>() {}.type)
                ?: emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }

    fun setMessages(messages: List<BottomTabBarMessage>) {
        mPref.edit().putString(KEY_MESSAGES, GSON.toJson(messages)).apply()
    }

    override fun getShownAnimationIds(): Set<String> =
        HashSet(mPref.getStringSet(KEY_SHOWN_IDS, emptySet()) ?: emptySet())

    override fun addShownAnimationId(animationId: String?) {
        if (animationId.isNullOrEmpty()) return
        val ids = getShownAnimationIds().toMutableSet()
        if (ids.add(animationId)) {
            mPref.edit().putStringSet(KEY_SHOWN_IDS, ids).apply()
        }
    }

    override fun markAnimationViewed(animationId: String?) {
        addShownAnimationId(animationId)
    }

    companion object {
        private const val KEY_MESSAGES = "bottom_tab_bar_messages"
        private const val KEY_SHOWN_IDS = "bottom_tab_bar_shown_animation_ids"
        private val GSON = Gson()
    }
}
