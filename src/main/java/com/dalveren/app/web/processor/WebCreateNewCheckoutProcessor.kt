package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.OrderNotiStore
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.CreateNewCheckoutMessage

/**
 * notifyDidCreateNewCheckout: tells listeners the id of the checkout just made.
 */
class WebCreateNewCheckoutProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webCreateNewCheckoutProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, CreateNewCheckoutMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper,
        val notiStore: OrderNotiStore
    ) {
        fun process(msg: CreateNewCheckoutMessage) {
            eventBus.register("CREATE_NEW_CHECKOUT", EventData(msg.checkoutID))
        }
    }
}
