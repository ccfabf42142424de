/*
 * Describes one chat message parsed by Gson: the ids of the message, sender, receiver and
 * conversation, its type and creation time, and its payload in MessageContent under msg_content.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName
import com.dalveren.protocol.action.ChatReferer
import com.dalveren.protocol.shop.ChatGeneralText

/**
 * Every field is nullable, so a key absent from the JSON leaves it null.
 */
data class MessageData(
    @SerializedName("msg_id")
    val messageId: Long?,

    @SerializedName("sender_id")
    val senderId: Int?,

    @SerializedName("receiver_id")
    val receiverId: Int?,

    @SerializedName("conversation_id")
    val conversationId: Long?,

    @SerializedName("msg_content")
    val messageContent: MessageContent?,

    @SerializedName("msg_type")
    val messageType: Int?,

    val option: Long?,

    val source: Int?,
    val region: String?,

    @SerializedName("create_time")
    val createTime: Long?,

    val referer: ChatReferer?,

    @SerializedName("crm_activity_id")
    val crmActivityId: String?,

    @SerializedName("unsupported_message_text")
    val unsupportedMessageText: ChatGeneralText?

)
