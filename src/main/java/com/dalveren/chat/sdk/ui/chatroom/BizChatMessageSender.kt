package com.dalveren.chat.sdk.ui.chatroom

import com.path.android.jobqueue.JobManager
import com.dalveren.app.util.jobs.SendBizChatJob
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.data.mapper.BizChatMessageMapper
import com.dalveren.chat.sdk.data.store.BizChatMessageStore
import com.dalveren.chat.sdk.domain.model.ChatMessage
import com.dalveren.protocol.shop.ChatImageInfo
import com.dalveren.protocol.shop.ChatTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Sends a chat room's messages: each one is stored as a sending row (status 1) of the app's biz
 * chat table and handed to the app's SendBizChatJob, which sends it, retries it and marks it failed
 * when it times out. Type 0 is text, type 1 an image (the job uploads the local file first).
 */
class BizChatMessageSender(
    private val store: BizChatMessageStore,
    private val jobManager: JobManager
) {
    private var bizId = 0
    private var convId = 0L

    /** [type] (the order the room was opened for) does not change how messages are sent. */
    fun init(bizId: Int, convId: Long, type: String?) {
        this.bizId = bizId
        this.convId = convId
    }

    suspend fun sendText(text: String): Result<ChatMessage> =
        send(0, ChatTextInfo.Builder().text(text).build().toByteArray())

    suspend fun sendImages(paths: List<String>): Result<List<ChatMessage>> = runCatching {
        paths.map { path -> send(1, ChatImageInfo.Builder().imageUrl(path).build().toByteArray()).getOrThrow() }
    }

    /** Sends a failed message again under its request id; null when it is no longer stored. */
    suspend fun resend(requestId: String): Result<ChatMessage?> = withContext(Dispatchers.IO) {
        runCatching {
            val entity = store.getMessageById(requestId) ?: return@runCatching null
            entity.status = 1
            store.update(entity)
            jobManager.addJobInBackground(SendBizChatJob(requestId))
            BizChatMessageMapper.toChatMessage(entity.row, ChatSdk.currentUser()?.userId ?: 0L)
        }
    }

    private suspend fun send(type: Int, content: ByteArray): Result<ChatMessage> = withContext(Dispatchers.IO) {
        runCatching {
            val user = ChatSdk.currentUser() ?: throw IllegalStateException("not logged in")
            val requestId = UUID.randomUUID().toString()
            val row = store.newOutgoingMessage(
                bizId, convId, user.userId, requestId, type, content, (System.currentTimeMillis() / 1000L).toInt()
            )
            store.save(row)
            // The job reads the row back by its request id, so the row is saved first.
            jobManager.addJobInBackground(SendBizChatJob(requestId))
            BizChatMessageMapper.toChatMessage(row, user.userId)
        }
    }
}
