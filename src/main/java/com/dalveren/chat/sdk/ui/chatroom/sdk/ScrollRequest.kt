package com.dalveren.chat.sdk.ui.chatroom.sdk

/** A scroll a chat room still has to make once its target message is in the list. */
sealed class ScrollRequest {
    object NONE : ScrollRequest()

    /** [messageId] 0 is the newest message. */
    class Target(
        val messageId: Long,
        val isSmooth: Boolean,
        val style: Style,
        val alignment: Alignment
    ) : ScrollRequest()

    /** From which end a smooth scroll starts, so the animation stays short. */
    enum class Style {
        NONE,
        FROM_FIRST,
        FROM_LAST
    }

    enum class Alignment {
        Center,
        Top
    }
}
