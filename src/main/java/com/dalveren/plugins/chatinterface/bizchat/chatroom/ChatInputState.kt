package com.dalveren.plugins.chatinterface.bizchat.chatroom

/** How a chat room's input shows: writable, shown but disabled with [text] as hint, or hidden behind [text]. */
data class ChatInputState(val type: Type = Type.NOT_READ_ONLY, val text: String = "") {
    enum class Type {
        NOT_READ_ONLY,
        CHAT_INPUT_DISABLED,
        CHAT_INPUT_HIDDEN
    }
}
