package com.dalveren.app.manager

import java.util.concurrent.ConcurrentHashMap

/**
 * While a resync of the chat badges runs (isSyncing), read marks that the server pushes meanwhile
 * are recorded here, so the resync does not overwrite them with older values. A TCP disconnect
 * starts a resync (startResync); the next login (resync) ends it, the server's read marks being
 * current again.
 */
class ChatBadgeResyncManager {

    @Volatile
    var isSyncing: Boolean = false

    /** Chat (user) id to whether the server marked it read, recorded during the resync. */
    val syncedChats: MutableMap<Int, Boolean> = ConcurrentHashMap()

    /** Conversation id to whether the server marked it read, recorded during the resync. */
    val syncedConversations: MutableMap<Long, Boolean> = ConcurrentHashMap()

    fun startResync() {
        syncedChats.clear()
        syncedConversations.clear()
        isSyncing = true
    }

    fun resync() {
        isSyncing = false
        syncedChats.clear()
        syncedConversations.clear()
    }

    fun syncChatAsync(chatId: Int, isMultiMarkRead: Boolean, serverMarkRead: Boolean) {
        if (isSyncing) {
            syncedChats[chatId] = serverMarkRead
        }
    }

    fun syncConversation(conversationId: Long, isMultiMarkRead: Boolean, serverMarkRead: Boolean) {
        if (isSyncing) {
            syncedConversations[conversationId] = serverMarkRead
        }
    }
}
