package com.dalveren.chat.sdk.domain.model

import com.dalveren.plugins.chatinterface.bizchat.chatroom.ChatInputState

/** What a chat room shows about its partner: name, avatar, badges, call id and input state. */
open class ChatInfo(
    val userId: Long = 0L,
    val name: String = "",
    val avatarUrl: String = "",
    val isVerified: Boolean = false,
    val isDeleted: Boolean = false,
    val isCustomerChat: Boolean = false,
    val callId: String? = null
) {
    open fun chatInputState(): ChatInputState = ChatInputState()
}
