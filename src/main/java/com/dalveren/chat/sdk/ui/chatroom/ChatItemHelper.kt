package com.dalveren.chat.sdk.ui.chatroom

import com.dalveren.chat.sdk.domain.model.ChatMessage

object ChatItemHelper {

    /**
     * Asks [config] about [message]. Without a config or before a message is bound, touches stay
     * enabled.
     */
    @JvmStatic
    fun isTouchEnabled(config: ChatItemConfig?, message: ChatMessage?): Boolean {
        if (config == null || message == null) {
            return true
        }
        return config.isTouchEnabled(message)
    }
}
