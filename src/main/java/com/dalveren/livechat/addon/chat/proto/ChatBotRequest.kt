/*
 * A chat-bot query sent from JS to the floating chat bubble.
 */
package com.dalveren.livechat.addon.chat.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ChatBotRequest(@SerializedName("query") private val query: String? = null) {
    fun getQuery(): String? = query
}
