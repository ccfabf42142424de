package com.dalveren.chat.sdk.ui.chatroom.cell.utils

import android.content.Context

/** Remembers per conversation which messages show their translation expanded. */
class TranslationViewExpandedDataStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("chat_sdk_translation_expanded", Context.MODE_PRIVATE)

    fun getExpandedIds(convId: String): Set<String> = prefs.getStringSet(convId, null)?.toSet() ?: emptySet()

    fun addExpanded(convId: String, messageId: Long) {
        prefs.edit().putStringSet(convId, getExpandedIds(convId) + messageId.toString()).apply()
    }

    fun removeExpanded(convId: String, messageId: Long) {
        prefs.edit().putStringSet(convId, getExpandedIds(convId) - messageId.toString()).apply()
    }
}
