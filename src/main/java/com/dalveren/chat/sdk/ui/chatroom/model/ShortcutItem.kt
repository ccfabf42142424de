package com.dalveren.chat.sdk.ui.chatroom.model

/**
 * One entry of the chat room's shortcut bar; a text item shows its text as a tag.
 */
sealed class ShortcutItem {
    data class ShortcutTextItem(val text: String) : ShortcutItem()
}
