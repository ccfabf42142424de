package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper

/**
 * passDataItemShipping: a web page hands item shipping data back; the payload reaches listeners of PASS_DATA_ITEM_SHIPPING as it came.
 */
class WebPassDataItemShippingProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webPassDataItemShippingProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(json)
    }

    class Processor(private val eventBus: EventBusWrapper) {

        fun process(json: JsonElement) {
            eventBus.register("PASS_DATA_ITEM_SHIPPING", EventData(json))
        }
    }
}
