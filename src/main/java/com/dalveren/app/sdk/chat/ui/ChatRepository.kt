package com.dalveren.app.sdk.chat.ui

/**
 * Source of the biz chat list rows.
 */
interface ChatRepository {
    /**
     * Up to [limit] conversations, newest message first.
     */
    fun loadConversations(limit: Long): List<ConversationItem>
}
