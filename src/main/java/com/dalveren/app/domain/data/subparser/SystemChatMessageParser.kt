/*
 * Builds a system ChatMessage from a stored chat row by decoding its content bytes as a
 * ChatNotificationInfo. It then picks the text by notification type and by whether the sender is
 * the current user. Block-ads notices return early with an expiry text. Every other path falls
 * through to the sender or receiver wording.
 */
package com.dalveren.app.domain.data.subparser

import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.dalveren.app.AppStrings
import com.dalveren.app.data.viewmodel.chat.ChatMessage
import com.dalveren.app.database.orm.bean.DBChatMessage
import com.dalveren.app.domain.data.DataMapper
import com.dalveren.app.network.ProtoParser
import com.dalveren.protocol.shop.ChatNotificationInfo
import com.dalveren.protocol.shop.ChatNotificationType
import java.io.IOException

class SystemChatMessageParser : ChatMessageParser {
    @Throws(IOException::class)
    override fun parse(dbObject: DBChatMessage): ChatMessageParser.ParseResult {
        var messageType = dbObject.type
        val chatMessage = ChatMessage()
        chatMessage.isSystemMessage = true
        // The sender lookup comes first, but only the sender/receiver branch below reads it, and
        // the block-ads path returns before using it. The whole content array, from offset 0 to
        // its size, is then decoded as a ChatNotificationInfo.
        val userData = com.dalveren.app.domain.data.ChatMessageParser.getUserData(dbObject.fromUser)

        val info = ProtoParser.wire.parseFrom(
            dbObject.content,
            0,
            dbObject.content.size,
            ChatNotificationInfo::class.java
        )

        val type = info.notification_type
        if (type == ChatNotificationType.NOTI_TYPE_ANGBAO_CLAIMED
            || type == ChatNotificationType.NOTI_TYPE_ANGBAO_EXPIRED
            || type == ChatNotificationType.NOTI_TYPE_COINS_TRANSFER_CLAIMED
            || type == ChatNotificationType.NOTI_TYPE_BLOCK_ADS
        ) {
            // Angbao, coins-transfer and block-ads notices replace the stored type with 108, while
            // every other notice keeps dbObject.type.
            messageType = 108
            if (type == ChatNotificationType.NOTI_TYPE_BLOCK_ADS) {
                // The expiry passes through DataMapper.intOrMinusOne before formatting. The same
                // formatted string fills both text and hintText, and no formatted text is set on
                // this path.
                val date = BBTimeHelper.formatDate(
                    DataMapper.intOrMinusOne(info.block_ads_expiration),
                    "VN"
                )
                val text = ResourceUtils.getString(AppStrings.CHAT_MESSAGE_SHOW_ADS_BLOCKED_MESSAGE, date)
                chatMessage.text = text
                chatMessage.hintText = text
                return ChatMessageParser.ParseResult(chatMessage, messageType)
            }
        }

        // With no user data for the sender, text and hint stay unset. The current user gets the
        // sender wording and anyone else the receiver wording.
        if (userData != null) {
            if (userData.isMe()) {
                chatMessage.text = info.notification_for_sender
                chatMessage.setTextFormatted(info.notification_for_sender_formatted)
                chatMessage.hintText = info.notification_for_sender
            } else {
                chatMessage.text = info.notification_for_receiver
                chatMessage.setTextFormatted(info.notification_for_receiver_formatted)
                chatMessage.hintText = info.notification_for_receiver
            }
        }

        // Every type except block-ads reaches here. The result is 108 for claimed or expired
        // angbao and claimed coin transfers, and dbObject.type otherwise.
        return ChatMessageParser.ParseResult(chatMessage, messageType)
    }
}
