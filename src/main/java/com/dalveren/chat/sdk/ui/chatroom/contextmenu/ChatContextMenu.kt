package com.dalveren.chat.sdk.ui.chatroom.contextmenu

import android.content.Context
import android.view.View
import com.dalveren.chat.sdk.domain.model.ChatMessage

/**
 * The menu of actions on one message, supplied to the chat views by the chat room's component.
 * [show] opens it at [anchor] for [message]; [trigger] tells what opened it.
 */
interface ChatContextMenu {
    enum class Trigger {
        LONG_PRESS_ON_BUBBLE, CLICK_ON_ERROR_ICON
    }

    fun show(
        context: Context,
        anchor: View,
        message: ChatMessage?,
        config: ChatContextMenuConfig,
        trigger: Trigger
    )
}
