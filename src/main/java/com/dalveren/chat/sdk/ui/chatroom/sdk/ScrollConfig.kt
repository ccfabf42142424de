package com.dalveren.chat.sdk.ui.chatroom.sdk

/** How a chat room scrolls to a message it loads around. */
object ScrollConfig {
    /** Where the target message is placed: centred, or at the top of the list. */
    enum class HighlightType {
        Center,
        Top
    }

    /** From which end of the loaded list the target lies. */
    enum class LoadMoreDirection {
        FROM_FIRST,
        FROM_LAST,
        NONE
    }
}
