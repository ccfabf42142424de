package com.dalveren.chat.sdk.domain

import com.dalveren.chat.sdk.ui.chatroom.model.ShortcutItem

/** A shortcut bar shows only with at least one shortcut. */
object ShortcutValidator {
    @JvmStatic
    fun isValid(shortcuts: List<ShortcutItem>?): Boolean = !shortcuts.isNullOrEmpty()
}
