/*
 * Decodes a floating-action-button tab message from web and, through a Processor taken from the
 * application component, posts an UPDATE_FAB_FROM_RN event carrying a boolean.
 */
package com.dalveren.app.web.processor

import com.ixtefen.android.appkit.eventbus.EventData
import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.FabTabMessage

private const val TAG = "WebFabSectionProcessor"

class WebFabSectionProcessor : WebProcessor() {

    private fun processor(): Processor {
        return ShopeeApplication.get().component.webFabSectionProcessor()
    }

    public override fun onProcess(json: JsonElement) {
        val tab = WebRegister.GSON.fromJson(json, FabTabMessage::class.java)
        processor().process(tab)
    }

    class Processor constructor(
        private val eventBus: EventBusWrapper
    ) {

        fun process(tab: FabTabMessage) {
            // The payload is true only for the exact tab name "post". For example, "Post", "posts"
            // or null all give false.
            eventBus.register("UPDATE_FAB_FROM_RN", EventData(tab.tabName == "post"))
        }
    }
}
