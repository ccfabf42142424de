package com.dalveren.chat.sdk.domain.tracking

import com.google.gson.JsonObject
import com.dalveren.chat.sdk.ChatSdk

/** Tracking of the entity (order, item) lists shown inside chat messages. */
object ChatEntityListTracking {
    fun trackClickItem(page: String, businessId: Int, toId: String, orderId: String) {
        val data = JsonObject()
        data.addProperty("business_id", businessId)
        data.addProperty("to_id", toId)
        data.addProperty("order_id", orderId)
        ChatSdk.analyticsSink?.trackImpressions(page, "click", "entity_list_item", listOf(data))
    }
}
