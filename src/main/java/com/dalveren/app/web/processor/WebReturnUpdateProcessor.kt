package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.ReturnUpdateMessage

/**
 * notifyReturnUpdate: tells listeners the id of the return the page changed, as a return-update
 * notification from the server does.
 */
class WebReturnUpdateProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webReturnUpdateProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, ReturnUpdateMessage::class.java))
    }

    class Processor(
        private val eventBus: EventBusWrapper
    ) {
        fun process(msg: ReturnUpdateMessage) {
            eventBus.register("RETURN_UPDATE_NOTI", EventData(msg.returnID))
        }
    }
}
