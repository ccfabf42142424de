package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper

/**
 * An address was picked on a web page; the payload reaches listeners of ON_ADDRESS_SET as it came.
 */
class WebOnAddressSetProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webOnAddressSetProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(json)
    }

    class Processor(private val eventBus: EventBusWrapper) {

        fun process(json: JsonElement) {
            eventBus.register("ON_ADDRESS_SET", EventData(json))
        }
    }
}
