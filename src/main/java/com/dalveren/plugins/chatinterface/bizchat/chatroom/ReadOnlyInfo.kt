package com.dalveren.plugins.chatinterface.bizchat.chatroom

/** Whether a biz chat is read-only as the server reports it, and the text shown for it. */
data class ReadOnlyInfo(val type: Type = Type.NOT_READ_ONLY, val text: String = "") {
    enum class Type {
        NOT_READ_ONLY,
        INPUT_DISABLED,
        INPUT_HIDDEN
    }

    fun toInputState(): ChatInputState = ChatInputState(
        when (type) {
            Type.NOT_READ_ONLY -> ChatInputState.Type.NOT_READ_ONLY
            Type.INPUT_DISABLED -> ChatInputState.Type.CHAT_INPUT_DISABLED
            Type.INPUT_HIDDEN -> ChatInputState.Type.CHAT_INPUT_HIDDEN
        },
        text
    )
}
