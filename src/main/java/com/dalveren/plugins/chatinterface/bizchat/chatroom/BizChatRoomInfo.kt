package com.dalveren.plugins.chatinterface.bizchat.chatroom

/** What a biz owning a chat room gets to know about the room's partner, to build its header. */
data class BizChatRoomInfo(
    val partnerId: Long = 0L,
    val name: String = "",
    val avatarUrl: String = "",
    val description: String = "",
    val isWritable: Boolean = true,
    val isOfficial: Boolean = false,
    val isVerified: Boolean = false,
    val isMuted: Boolean = false,
    val chatType: Int = 0
)
