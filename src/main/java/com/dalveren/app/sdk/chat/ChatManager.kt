package com.dalveren.app.sdk.chat

import com.dalveren.app.sdk.chat.ui.ChatRepositoryImpl
import com.dalveren.app.sdk.chat.ui.ConversationItem

/**
 * The app side of the biz chat that React Native asks about (GAChatModule).
 */
object ChatManager {
    /**
     * The conversations of [bizId], newest message first, with their unread counts.
     */
    fun getConversationListInfo(bizId: Int): List<ConversationItem> =
        ChatRepositoryImpl().loadBizConversations(bizId)
}
