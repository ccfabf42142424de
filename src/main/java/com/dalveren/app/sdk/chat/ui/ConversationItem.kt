package com.dalveren.app.sdk.chat.ui

/**
 * One row of the biz chat list: the conversation, the biz it belongs to (targetId, opened as the
 * chat screen's biz id) and what ChatListItemView shows for it.
 */
data class ConversationItem(
    val conversationId: Long,
    val targetId: Int,
    val name: String?,
    val avatar: String?,
    val lastMessage: String?,
    val timestamp: Long,
    val unreadCount: Int,
)
