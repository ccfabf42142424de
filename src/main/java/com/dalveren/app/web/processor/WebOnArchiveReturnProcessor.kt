package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.order.OrderArchiveStore
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.ArchiveReturnMessage

/**
 * notifyDidArchiveReturn: drops the archived return from the local store and tells listeners.
 */
class WebOnArchiveReturnProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webOnArchiveReturnProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, ArchiveReturnMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper,
        private val returnStore: OrderArchiveStore
    ) {
        fun process(msg: ArchiveReturnMessage) {
            returnStore.archive(msg.returnID)
            eventBus.register("ARCHIVE_RETURN_SUCCESS", EventData(msg.returnID))
        }
    }
}
