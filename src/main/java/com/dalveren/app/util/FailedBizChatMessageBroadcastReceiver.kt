/*
 * Handles a broadcast naming a biz chat request id: it looks the message up and, only when its
 * status is 1, sets it to 2, saves it and posts BIZ_CHAT_SEND_SUCCESS with the converted chat
 * message on the network event bus. Missing messages and other statuses are left alone.
 */
package com.dalveren.app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.bizchat.BizChatMessageStore
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.app.domain.data.bizchat.BizChatParser
import com.dalveren.log.LogUtil

class FailedBizChatMessageBroadcastReceiver : BroadcastReceiver() {

    private val TAG = "FailedBizChatMessageBroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        val store = ShopeeApplication.get().component.bizChatMessageStore()
        // A missing extra becomes an empty id, which is still looked up.
        val reqID = intent.getStringExtra("reqID") ?: ""
        LogUtil.debug(TAG, "Failed to send msg: $reqID")

        store.getMessageByRequestId(reqID)?.let {
            if (it.status == 1) {
                resendFailedMessage(it, store)
            }
        }
    }

    private fun resendFailedMessage(message: DBBizChatMessage,
                                    store: BizChatMessageStore) {
        message.status = 2
        // Saved before the event is sent, so listeners see the new status in the store.
        store.updateMessage(message)
        broadcastSendSuccess(message)
    }

    private fun broadcastSendSuccess(message: DBBizChatMessage) {
        val chatMessage = BizChatParser.toChatMessage(message)
        val eventListener = EventData(chatMessage)
        EventBus.sendEvent("BIZ_CHAT_SEND_SUCCESS",
                eventListener, EventBus.BusType.NETWORK_BUS)
    }

}
