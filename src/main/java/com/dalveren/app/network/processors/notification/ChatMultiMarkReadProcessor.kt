/*
 * Applies a server notification that marks many chat conversations as read at once. process passes
 * the raw Notification to a handler taken from the application component. The handler decodes
 * general_bytes as a MultiReadNotification and records each conversation's server-read message id
 * in ChatBadgeStore. While ChatBadgeResyncManager is syncing, it also resyncs that conversation.
 * If any conversation was listed, it sends the new unread total on the data event bus.
 */
package com.dalveren.app.network.processors.notification

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.ChatBadgeStore
import com.dalveren.app.manager.ChatBadgeResyncManager
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.network.processors.notification.NotificationProcessor.NotificationHandler
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.Notification
import com.dalveren.protocol.shop.chat.inappnoti.MultiReadNotification

class ChatMultiMarkReadProcessor : NotificationHandler {

    override fun process(notification: Notification?) {
        ShopeeApplication.get().component.chatMultiMarkReadProcessor().handleMultiMarkRead(notification)
    }

    class ChatMultiMarkReadHandler(
        private val chatBadgeStore: ChatBadgeStore,
        private val chatBadgeResyncManager: ChatBadgeResyncManager,
        private val dataEventBus: EventBusWrapper,
    ) {

        fun handleMultiMarkRead(originalNotification: Notification?) {
            // A null notification or missing general_bytes ends the call with no store change and
            // no event.
            originalNotification ?: run { return }
            if (originalNotification.general_bytes == null) {
                return
            }

            val bytes = originalNotification.general_bytes?.toByteArray() ?: return
            // Parse errors and any exception from the store or resync calls are logged and
            // swallowed. Conversations handled before the failure keep their updates, but no
            // unread event is sent.
            try {
                val payload = ProtoParser.wire.parseFrom(bytes, 0, bytes.size, MultiReadNotification::class.java)
                payload?.mass_api_conversation_infos?.forEach {
                    chatBadgeStore.setServerRead(it.user_id.toInt(), it.msg_id.toLong())

                    if (chatBadgeResyncManager.isSyncing) {
                        chatBadgeResyncManager.syncConversation(it.conversation_id.toLong(), isMultiMarkRead = true, serverMarkRead = true)
                    }
                }
                // A null or empty list counts as nothing to report, so listeners get no unread
                // update.
                val notify = payload?.mass_api_conversation_infos?.isNotEmpty() ?: false
                if (notify) {
                    val bus = dataEventBus.bus
                    // The count is read only after every listed conversation is marked, so a
                    // single event carries the combined result.
                    bus.chatUnreadCount.setData(chatBadgeStore.getUnreadCount())
                    bus.chatUnreadCount.send()
                }
            } catch (e: Exception) {
                LogUtil.error(TAG, "Failed to handle Mass Mark Read In-App Noti. Parsing error: " + e.message)
            }
        }
    }

    companion object {
        private const val TAG = "ChatMultiMarkReadProcessor"
    }
}
