package com.dalveren.plugins.chatinterface.bizchat.chatroom

/** What a biz allows in its chat room. */
data class BizChatRoomConfig(private val callAllowed: Boolean = true) {
    fun canCall(): Boolean = callAllowed
}
