package com.dalveren.app.web.processor

import com.google.gson.JsonElement
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.network.request.order.OrderDetailRequest
import com.dalveren.app.web.WebRegister
import com.dalveren.app.web.protocol.notification.CancelOrderMessage

/**
 * notifyDidCancelOrder: the page cancelled an order, so its detail is fetched again and the stored
 * order takes the new state.
 */
class WebCancelOrderProcessor : WebProcessor() {

    private fun processor(): Processor = ShopeeApplication.get().component.webCancelOrderProcessor()

    public override fun onProcess(json: JsonElement) {
        processor().process(WebRegister.GSON.fromJson(json, CancelOrderMessage::class.java))
    }

    class Processor {
        fun process(msg: CancelOrderMessage) {
            val request = OrderDetailRequest()
            request.orderId = msg.orderID.toLong()
            request.send()
        }
    }
}
