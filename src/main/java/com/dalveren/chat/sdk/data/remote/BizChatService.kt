package com.dalveren.chat.sdk.data.remote

import com.dalveren.chat.sdk.domain.constant.SyncDirection
import com.dalveren.chat.sdk.domain.model.BizChatInfo

/**
 * The chat SDK's calls to the chat server for business chats. The host app implements it on its
 * network layer and hands it to ChatSdk.setBizChatService; until then every call that needs the
 * server fails.
 */
interface BizChatService {
    suspend fun getBizChatInfo(bizId: Int, convId: Long): BizChatInfo?

    /** Fetches up to [pageSize] message ids on [direction] of [anchorMessageId] into the local store; returns them. */
    suspend fun syncMessageIds(bizId: Int, convId: Long, anchorMessageId: Long, pageSize: Int, direction: SyncDirection): List<Long>

    /** One page of the ids of messages in the conversation matching [keyword], newest first. */
    suspend fun searchMessages(bizId: Int, convId: Long, keyword: String, offset: String?): SearchPage

    suspend fun markAsRead(bizId: Int, convId: Long, lastMessageId: Long)

    /** The conversation's last message status as the server has it, or null if it has none. */
    suspend fun getConvMsgStatus(convId: Long, partnerId: Long): ConvMsgStatus?

    /** The time (seconds) up to which the user cleared the conversation, 0 if never. */
    suspend fun getClearedTime(bizId: Int, convId: Long): Long

    suspend fun retryTranslation(messageId: Long, bizId: Int, convId: Long, targetLanguage: String)

    suspend fun reportTranslationError(messageId: Long, bizId: Int, convId: Long): Boolean

    /** The sticky banners of the conversation, limited to [eventTypes] when given. */
    suspend fun getStickyBanners(bizId: Int, convId: Long, eventTypes: List<Int>?): List<Any>

    class SearchPage(
        val hitIds: List<Long>,
        val total: Int,
        val nextOffset: String?,
        val hasMore: Boolean,
        val errorMessage: String? = null
    )

    class ConvMsgStatus(val convId: String, val lastMessageId: Long)
}
