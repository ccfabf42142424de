package com.dalveren.chat.sdk.ui.chatroom.model.event

/** Asks the chat room to translate a message again, into [targetLanguage]. */
class RetryBizChatTranslationEvent(
    val messageId: Long,
    val bizId: Int,
    val convId: Long,
    val targetLanguage: String
)
