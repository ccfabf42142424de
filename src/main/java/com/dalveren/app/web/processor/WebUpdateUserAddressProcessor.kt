package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper

/**
 * notifyDidUpdateUserAddress: the user's addresses changed; the payload reaches listeners of UPDATE_USER_ADDRESS as it came.
 */
class WebUpdateUserAddressProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webUpdateUserAddressProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(json)
    }

    class Processor(private val eventBus: EventBusWrapper) {

        fun process(json: JsonElement) {
            eventBus.register("UPDATE_USER_ADDRESS", EventData(json))
        }
    }
}
