package com.dalveren.chat.sdk.data.mapper

import com.dalveren.app.data.viewmodel.chat.ChatMessage
import com.dalveren.chat.sdk.data.db.entities.BizChatMessageEntity
import com.dalveren.app.domain.data.bizchat.BizChatParser as AppBizChatParser

/** Turns a stored biz chat message into the chat message the app shows, through the app's parser. */
class BizChatParser {
    fun parse(entity: BizChatMessageEntity): ChatMessage = AppBizChatParser.toChatMessage(entity.row)
}
