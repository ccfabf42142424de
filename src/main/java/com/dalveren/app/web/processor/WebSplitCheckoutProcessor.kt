package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.SplitCheckoutMessage

/**
 * notifyDidSplitCheckout: the page split one checkout into several; each new checkout id reaches
 * listeners as a newly made checkout.
 */
class WebSplitCheckoutProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webSplitCheckoutProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, SplitCheckoutMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper
    ) {
        fun process(msg: SplitCheckoutMessage) {
            msg.splitCheckoutIDs?.forEach {
                eventBus.register("CREATE_NEW_CHECKOUT", EventData(it))
            }
        }
    }
}
