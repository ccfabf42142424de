package com.dalveren.chat.sdk.data.mapper

import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.app.domain.data.bizchat.BizChatParser as AppBizChatParser

/** Turns the app's stored biz chat rows into the chat room's messages. */
object BizChatMessageMapper {

    /** Status 1 is sending, 2 failed (timed out) and 4 refused by the server. */
    fun toChatMessage(row: DBBizChatMessage, currentUserId: Long): ChatMessage {
        val parsed = AppBizChatParser.toChatMessage(row)
        val local = row.fromUser.toLong() == currentUserId
        return ChatMessage(
            messageId = row.messageId,
            viewType = if (local) VIEW_TYPE_LOCAL else VIEW_TYPE_REMOTE,
            contentType = row.type,
            local = local,
            timestamp = row.timestamp,
            status = row.status,
            isRead = row.status == 0 && row.messageId > 0L,
            error = row.status == 2 || row.status == 4,
            fallbackText = parsed.text
        ).apply {
            convId = row.convId
            bizId = row.bizId
            senderId = row.fromUser.toLong()
            localId = if (local) row.requestId else null
            formatText = parsed.hintText
        }
    }

    const val VIEW_TYPE_LOCAL = 1
    const val VIEW_TYPE_REMOTE = 2
}
