/*
 * Handles a broadcast for a business chat send that was not confirmed in time. It injects its
 * store and parser, then looks up the message by the reqID extra. A status-1 message is set to
 * status 2, saved and posted on the network bus. A timeout send failure is then always reported to
 * ChatSdk.chatMetric with a summary of the content. Every exception is swallowed, so the broadcast
 * cannot crash the app.
 */
package com.dalveren.chat.sdk.data.job

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.data.db.entities.BizChatMessageEntity
import com.dalveren.chat.sdk.data.mapper.BizChatParser
import com.dalveren.chat.sdk.data.store.BizChatMessageStore
import com.dalveren.chat.sdk.di.DiGraph
import javax.inject.Inject

class FailedBizChatMessageBroadcastReceiver : BroadcastReceiver() {
    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // This must run first: the lateinit store and parser throw until they are injected.
            DiGraph.instance.component.inject(this)

            // A missing extra becomes an empty string and is looked up as it is.
            val reqId = intent.getStringExtra("reqID") ?: ""

            val message = bizChatMessageStore.getMessageById(reqId)
            if (message != null) {
                // Only a message with status 1 is marked as failed (status 2)
                if (message.status == 1) {
                    markMessageFailed(message, bizChatMessageStore)
                }
            }

            // This runs whether or not a message was found. A null entity reports empty content
            // and content type 0.
            notifyTimeout(reqId, message)
        } catch (e: Exception) {
            // Ignore
        }
    }

    private fun markMessageFailed(entity: BizChatMessageEntity, store: BizChatMessageStore) {
        entity.status = 2
        store.update(entity)
        // The posted message is parsed from the entity after its status is already 2.
        postSendSuccessEvent(entity)
    }

    private fun postSendSuccessEvent(entity: BizChatMessageEntity) {
        val message = bizChatParser.parse(entity)
        EventBus.post("CHAT_SDK_SEND_SUCCESS", EventData(message), EventBus.BusType.NETWORK_BUS)
    }

    @Inject
    lateinit var bizChatMessageStore: BizChatMessageStore

    @Inject
    lateinit var bizChatParser: BizChatParser

    private fun notifyTimeout(reqId: String, entity: BizChatMessageEntity?) {
        try {
            var content = ""
            var contentType = 0
            if (entity != null) {
                // The reported content type is the entity's subStatus, not its messageType.
                contentType = entity.subStatus
                // Only type 0 uses the parsed text content. Type 1 gives "[image]", and an
                // unlisted type such as 5 gives "[other]".
                when (entity.messageType) {
                    0 -> {
                        content = bizChatParser.parse(entity).text ?: ""
                    }
                    1 -> {
                        content = "[image]"
                    }
                    6 -> {
                        content = "[sticker]"
                    }
                    18 -> {
                        content = "[video]"
                    }
                    else -> {
                        content = "[other]"
                    }
                }
            }
            // Every report from here uses the fixed code -997 and the message "Timeout".
            ChatSdk.chatMetric.reportFailedSend(
                reqId,
                content,
                contentType,
                -997,
                "Timeout",
                false
            )
        } catch (e: Throwable) {
            // Ignore
        }
    }
}
