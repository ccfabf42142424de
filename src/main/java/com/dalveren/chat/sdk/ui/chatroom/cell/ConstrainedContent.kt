package com.dalveren.chat.sdk.ui.chatroom.cell

/**
 * A sub-content view that may be kept within the row's width; when isConstrainedWidth is true the
 * row limits it to the space between its start and the row's end.
 */
interface ConstrainedContent {
    val isConstrainedWidth: Boolean
}
