package com.dalveren.chat.sdk.data.processor.extend

import com.dalveren.chat.sdk.domain.model.ChatMessage

/** The outcome of sending a chat message. */
sealed class MessageSendResult {
    class Success(val message: ChatMessage) : MessageSendResult()

    class Failed(val convId: Long, val messageId: Long) : MessageSendResult()
}
