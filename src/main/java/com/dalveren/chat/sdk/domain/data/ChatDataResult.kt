package com.dalveren.chat.sdk.domain.data

import com.dalveren.chat.sdk.domain.interactor.GetLocalChatMessagesInteractor

/** What a chat room gets when it opens. */
sealed class ChatDataResult {
    /** The room's saved draft, the message to open at (0: the newest) and the first local page. */
    class Local(
        val draft: String,
        val targetMessageId: Long,
        val messagesResult: GetLocalChatMessagesInteractor.Result
    ) : ChatDataResult()
}
