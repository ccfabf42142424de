package com.dalveren.chat.sdk.di

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.chat.sdk.data.job.FailedBizChatMessageBroadcastReceiver
import com.dalveren.chat.sdk.data.mapper.BizChatParser
import com.dalveren.chat.sdk.data.store.BizChatMessageStore

/**
 * The chat SDK's app-wide dependencies, for the parts the system starts on its own (broadcast
 * receivers). The stores come from the app's component of the logged-in user.
 */
class DiGraph private constructor() {

    val component: Component = Component()

    class Component {
        fun inject(receiver: FailedBizChatMessageBroadcastReceiver) {
            receiver.bizChatMessageStore =
                BizChatMessageStore(ShopeeApplication.get().component.bizChatMessageStore())
            receiver.bizChatParser = BizChatParser()
        }
    }

    companion object {
        @JvmStatic
        val instance: DiGraph = DiGraph()
    }
}
