package com.dalveren.chat.sdk.domain.model

import com.dalveren.plugins.chatinterface.bizchat.chatroom.ChatInputState
import com.dalveren.plugins.chatinterface.bizchat.chatroom.ReadOnlyInfo

/** A business conversation's info: its partner, shop, status, last message and read-only state. */
class BizChatInfo(
    val bizId: Int = 0,
    val convId: Long = 0L,
    val partnerId: Long = 0L,
    val shopId: Long = 0L,
    val chatType: Int = 0,
    val status: Int = 0,
    val title: String = "",
    val description: String = "",
    val lastMessageId: Long = 0L,
    val lastMessageTime: Long = 0L,
    val readOnly: ReadOnlyInfo = ReadOnlyInfo(),
    val isOfficial: Boolean = false,
    val isMuted: Boolean = false,
    name: String = "",
    avatarUrl: String = "",
    isVerified: Boolean = false,
    isDeleted: Boolean = false,
    isCustomerChat: Boolean = false,
    callId: String? = null
) : ChatInfo(partnerId, name, avatarUrl, isVerified, isDeleted, isCustomerChat, callId) {

    override fun chatInputState(): ChatInputState = readOnly.toInputState()

    override fun toString(): String =
        "BizChatInfo(bizId=$bizId, convId=$convId, partnerId=$partnerId, shopId=$shopId, chatType=$chatType, " +
            "status=$status, title=$title, name=$name, lastMessageId=$lastMessageId, " +
            "lastMessageTime=$lastMessageTime, readOnly=$readOnly, callId=$callId)"
}
