package com.dalveren.chat.sdk.ui.chatroom.model

import com.dalveren.chat.sdk.domain.interactor.GetChatMessageIdsInteractor

/**
 * The window of messages a chat room shows around [anchorMessageId] (0: the newest, -1: none):
 * how many newer and older messages to read, the loaded range, and which ends are reached.
 */
class PagingState(val anchorMessageId: Long = -1L) {
    var newerPageSize = 20
        private set
    var olderPageSize = 20
        private set
    var newestMessageId = 0L
        private set
    var oldestMessageId = 0L
        private set
    /** An anchor of 0 is the newest message, so there is nothing newer to load. */
    var isNewestReached = anchorMessageId == 0L
        private set
    var isOldestReached = false
        private set
    var isLoadingOlder = false
        private set
    var isLoadingNewer = false
        private set
    var syncToken: GetChatMessageIdsInteractor.SyncToken? = null
        private set

    val canLoadOlder: Boolean
        get() = !isOldestReached

    val canLoadNewer: Boolean
        get() = !isNewestReached

    fun update(data: RoomData) {
        isNewestReached = data.isNewestReached
        isOldestReached = data.isOldestReached
        isLoadingNewer = false
        isLoadingOlder = false
    }

    fun updateRange(newest: Long, oldest: Long) {
        newestMessageId = newest
        oldestMessageId = oldest
    }

    /** Messages added at the newest end widen the window so they stay inside it. */
    fun addNewMessages(count: Int) {
        if (anchorMessageId == 0L) {
            olderPageSize += count
        } else {
            newerPageSize += count
        }
    }

    fun increaseOlderPageSize(count: Int) {
        olderPageSize += count
        isLoadingOlder = true
    }

    fun increaseNewerPageSize(count: Int) {
        newerPageSize += count
        isLoadingNewer = true
    }

    /** A sync's answer tells which ends of the conversation the window now reaches. */
    fun updateSyncToken(token: GetChatMessageIdsInteractor.SyncToken) {
        syncToken = token
        when (token.direction) {
            com.dalveren.chat.sdk.domain.constant.SyncDirection.NEWER_ONLY -> {
                isLoadingNewer = false
                if (!token.hasMore) isNewestReached = true
            }
            com.dalveren.chat.sdk.domain.constant.SyncDirection.OLDER_ONLY -> {
                isLoadingOlder = false
                if (!token.hasMore) isOldestReached = true
            }
            com.dalveren.chat.sdk.domain.constant.SyncDirection.NEWER_AND_OLDER -> {
                isLoadingNewer = false
                isLoadingOlder = false
            }
        }
    }
}
