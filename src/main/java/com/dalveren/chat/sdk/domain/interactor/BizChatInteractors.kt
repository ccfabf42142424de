/*
 * The business chat room's use cases. Local reads and writes go to the app's biz chat tables
 * through BizChatMessageStore and BizChatInfoStore; calls that need the chat server go through
 * the host's BizChatService (ChatSdk.bizChatService) and fail while the host has set none.
 */
package com.dalveren.chat.sdk.domain.interactor

import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.data.mapper.BizChatMessageMapper
import com.dalveren.chat.sdk.data.remote.BizChatService
import com.dalveren.chat.sdk.data.store.BizChatInfoStore
import com.dalveren.chat.sdk.data.store.BizChatMessageStore
import com.dalveren.chat.sdk.domain.constant.SyncDirection
import com.dalveren.chat.sdk.domain.data.ChatDataResult
import com.dalveren.chat.sdk.domain.data.ChatSessionCache
import com.dalveren.chat.sdk.domain.data.LocalChatData
import com.dalveren.chat.sdk.domain.model.BizChatInfo
import com.dalveren.chat.sdk.domain.model.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun service(): BizChatService =
    ChatSdk.bizChatService() ?: throw IllegalStateException("no BizChatService set by the host app")

/** Reads a window of a conversation's messages around an anchor from the local store. */
class GetLocalChatMessagesInteractor(private val store: BizChatMessageStore) {

    class Params(
        val bizId: Int,
        val convId: Long,
        val anchorMessageId: Long,
        val chatType: Int,
        val newerPageSize: Int,
        val olderPageSize: Int
    )

    /** The messages newest first, with the window's anchor and its newest and oldest server ids. */
    class Result(
        val anchorId: Long,
        val newestMessageId: Long,
        val oldestMessageId: Long,
        val messages: List<ChatMessage>
    )

    suspend fun execute(params: Params): kotlin.Result<Result> = withContext(Dispatchers.IO) {
        runCatching {
            val userId = ChatSdk.currentUser()?.userId ?: 0L
            val rows = store.getNewerMessages(params.convId, params.anchorMessageId, params.newerPageSize) +
                store.getOlderMessages(params.convId, params.anchorMessageId, params.olderPageSize)
            val messages = rows.map { BizChatMessageMapper.toChatMessage(it, userId) }
            val sentIds = messages.map { it.msgId }.filter { it > 0L }
            Result(params.anchorMessageId, sentIds.maxOrNull() ?: 0L, sentIds.minOrNull() ?: 0L, messages)
        }
    }
}

/** Loads what a chat room shows first: the newest local page, kept in the session cache. */
class InitChatDataInteractor(
    private val getLocalChatMessagesInteractor: GetLocalChatMessagesInteractor,
    private val chatSessionCache: ChatSessionCache
) {
    class Params(val bizId: Int, val convId: Long, val targetMessageId: Long)

    suspend fun execute(params: Params): kotlin.Result<LocalChatData> {
        val anchor = params.targetMessageId
        return getLocalChatMessagesInteractor.execute(
            GetLocalChatMessagesInteractor.Params(params.bizId, params.convId, anchor, 0, 20, 20)
        ).map { messages ->
            val data = LocalChatData.BizChat(params.bizId, params.convId, ChatDataResult.Local("", anchor, messages))
            chatSessionCache.set(data)
            data
        }
    }
}

/** The conversation's info as stored locally (conversation row and partner). */
class GetLocalBizChatInfoInteractor(private val store: BizChatInfoStore) {
    class Params(val convId: Long)

    suspend fun execute(params: Params): kotlin.Result<BizChatInfo?> = withContext(Dispatchers.IO) {
        runCatching { store.getInfo(params.convId) }
    }
}

/** The conversation's info from the server. */
class GetBizChatInfoInteractor {
    class Params(val bizId: Int, val convId: Long)

    suspend fun execute(params: Params): kotlin.Result<BizChatInfo?> = withContext(Dispatchers.IO) {
        runCatching { service().getBizChatInfo(params.bizId, params.convId) }
    }
}

/** Marks a conversation read up to its newest stored message. */
class MarkAsReadBizChatInteractor(private val store: BizChatMessageStore) {
    class Params(val convId: Long)

    suspend fun execute(params: Params): kotlin.Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val newest = store.getOlderMessages(params.convId, 0L, 1).firstOrNull() ?: return@runCatching
            if (newest.messageId > 0L) {
                service().markAsRead(newest.bizId, params.convId, newest.messageId)
            }
        }
    }
}

/** Asks the server for message ids around an anchor, which brings the messages into the store. */
class GetChatMessageIdsInteractor {
    class Params(
        val anchorMessageId: Long,
        val bizId: Int,
        val pageSize: Int,
        val convId: Long,
        val direction: SyncDirection
    )

    /** The ids a sync brought; fewer than the page asked for means that end is reached. */
    class SyncToken(val direction: SyncDirection, val messageIds: List<Long>, val hasMore: Boolean)

    suspend fun execute(params: Params): kotlin.Result<SyncToken> = withContext(Dispatchers.IO) {
        runCatching {
            val ids = service().syncMessageIds(
                params.bizId, params.convId, params.anchorMessageId, params.pageSize, params.direction
            )
            SyncToken(params.direction, ids, ids.size >= params.pageSize)
        }
    }
}

/** Searches one conversation's messages for a keyword on the server, a page at a time. */
class SearchInSpecificChatInteractor {
    /** [timeStamp] is null for a new search and the previous page's nextOffset when paging. */
    class Params(val bizId: Int, val convId: Long, val keyword: String, val timeStamp: String?)

    sealed class Result {
        class Success(
            val keyword: String,
            val hitIds: List<Long>,
            val total: Int,
            val nextOffset: String?,
            val hasMore: Boolean,
            val isLoadMore: Boolean
        ) : Result()

        class Error(val message: String?) : Result()
    }

    suspend fun execute(params: Params): kotlin.Result<Result> = withContext(Dispatchers.IO) {
        runCatching {
            val page = service().searchMessages(params.bizId, params.convId, params.keyword, params.timeStamp)
            if (page.errorMessage != null) {
                Result.Error(page.errorMessage)
            } else {
                Result.Success(params.keyword, page.hitIds, page.total, page.nextOffset, page.hasMore, params.timeStamp != null)
            }
        }
    }
}

/** The server's view of a conversation's last message, to tell whether local data is missing. */
class GetConvMsgStatusInteractor {
    suspend fun getConvMsgStatus(convId: Long, partnerId: Long): kotlin.Result<BizChatService.ConvMsgStatus?> =
        withContext(Dispatchers.IO) {
            runCatching { service().getConvMsgStatus(convId, partnerId) }
        }
}

/** Removes the messages the user cleared from the conversation (on any device) from the store. */
class DeleteClearedMessageInteractor(private val store: BizChatMessageStore) {
    suspend fun deleteClearedMessages(convId: Long): kotlin.Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            val bizId = store.getOlderMessages(convId, 0L, 1).firstOrNull()?.bizId ?: return@runCatching 0
            val clearedTime = service().getClearedTime(bizId, convId)
            if (clearedTime > 0L) store.deleteMessagesUntil(convId, clearedTime) else 0
        }
    }
}

/** Applies the cleanup rule of a conversation: cleared messages leave the store; true if any did. */
class MessageCleanupRuleInteractor(private val store: BizChatMessageStore) {
    class Params(val bizId: Int, val convId: Long)

    suspend fun execute(params: Params): kotlin.Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            val clearedTime = service().getClearedTime(params.bizId, params.convId)
            clearedTime > 0L && store.deleteMessagesUntil(params.convId, clearedTime) > 0
        }
    }
}

/** Asks the server to translate a message again. */
class RetryBizChatTranslationInteractor {
    suspend fun retry(messageId: Long, bizId: Int, convId: Long, targetLanguage: String): kotlin.Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { service().retryTranslation(messageId, bizId, convId, targetLanguage) }
        }
}

sealed class ReportTranslationErrorResult {
    object Success : ReportTranslationErrorResult()
    object Failed : ReportTranslationErrorResult()
}

/** Reports a wrong translation of a message to the server. */
class ReportBizChatTranslationErrorInteractor {
    suspend fun report(messageId: Long, bizId: Int, convId: Long, info: BizChatInfo?): kotlin.Result<ReportTranslationErrorResult> =
        withContext(Dispatchers.IO) {
            runCatching {
                if (service().reportTranslationError(messageId, bizId, convId)) {
                    ReportTranslationErrorResult.Success
                } else {
                    ReportTranslationErrorResult.Failed
                }
            }
        }
}

/** The chat room's quick-reply shortcuts; the room takes it from its component. */
class GetBizChatMessageShortcutInteractor
