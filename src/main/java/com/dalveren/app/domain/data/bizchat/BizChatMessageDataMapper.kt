/*
 * Copies the stored fields of a DBBizChatMessage onto an existing ChatMessage. BizChatParser calls
 * it after it has set the type-specific text.
 */
package com.dalveren.app.domain.data.bizchat

import com.dalveren.app.data.store.DataStoreHolder
import com.dalveren.app.data.viewmodel.chat.ChatMessage
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.util.LogFormatter
import com.dalveren.protocol.shop.ChatGeneralText

object BizChatMessageDataMapper {
    @JvmStatic
    fun fillChatMessage(
        dbObject: DBBizChatMessage,
        chatMessage: ChatMessage
    ) {
        chatMessage.messageId = dbObject.getMessageId()
        chatMessage.convId = dbObject.getConvId()
        chatMessage.bizId = dbObject.getBizId()
        // The message is remote when its sender differs from the current user id. That id is read
        // with a -1 fallback and narrowed to Int.
        chatMessage.isRemote = (dbObject.getFromUser() != LogFormatter.toIntSafely(
            "BizChatMessageDataMapper",
            DataStoreHolder.getInstance().userId().getOr(-1L)
        ))
        chatMessage.fromUserId = dbObject.getFromUser()
        chatMessage.time = dbObject.getTimestamp()
        chatMessage.sendStatus = dbObject.getStatus()
        chatMessage.generatedId = dbObject.getId().toString()
        chatMessage.requestId = dbObject.getRequestId()
        // Negative opt values are clamped, so -3 becomes 0 while 5 stays 5.
        chatMessage.opt = Math.max(0, dbObject.getOpt())
        chatMessage.customPreviewText = dbObject.getCustomPreviewText()
        // Only present unsupported-info bytes are decoded as ChatGeneralText. A decode failure
        // leaves unsupportedText as it was.
        if (dbObject.getUnsupportedInfo() != null) {
            try {
                chatMessage.unsupportedText = ProtoParser.WireParser.parseFrom(
                    dbObject.getUnsupportedInfo(),
                    0,
                    dbObject.getUnsupportedInfo()?.size ?: 0,
                    ChatGeneralText::class.java
                )
            } catch (e: Exception) {
            }
        }
    }
}
