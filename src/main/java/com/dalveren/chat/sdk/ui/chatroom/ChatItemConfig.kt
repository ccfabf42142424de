package com.dalveren.chat.sdk.ui.chatroom

import com.dalveren.chat.sdk.domain.model.ChatMessage

/**
 * Supplied by the chat room: whether a row's content takes touches for a message (the room turns
 * this off, e.g. while it is in a mode where rows must not react).
 */
interface ChatItemConfig {
    fun isTouchEnabled(message: ChatMessage): Boolean
}
