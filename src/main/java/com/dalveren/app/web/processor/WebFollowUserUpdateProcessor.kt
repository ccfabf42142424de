package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.ContactStore
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.FollowUserUpdateMessage

/**
 * notifyFollowUserUpdate: tells listeners that a shop was followed or unfollowed.
 */
class WebFollowUserUpdateProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webFollowUserUpdate()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, FollowUserUpdateMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper,
        val contactStore: ContactStore
    ) {
        fun process(msg: FollowUserUpdateMessage) {
            eventBus.register("FOLLOW_USER_UPDATE", EventData(msg))
        }
    }
}
