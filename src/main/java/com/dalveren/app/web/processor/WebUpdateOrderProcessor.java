/*
 * Parses an update-order message and prepares an OrderDetailRequest keyed by the message's order
 * and shop IDs.
 */
package com.dalveren.app.web.processor;

import com.google.gson.JsonElement;
import com.dalveren.app.network.request.order.OrderDetailRequest;
import com.dalveren.app.web.WebRegister;
import com.dalveren.app.web.protocol.UpdateOrderMessage;

public class WebUpdateOrderProcessor extends WebProcessor {

    private static final String TAG = "WebUpdateOrderProcessor";

    @Override
    public void onProcess(JsonElement json) {
        // Reads the message with the shared WebRegister Gson instance, as the other message
        // processors do.
        UpdateOrderMessage msg = WebRegister.GSON.fromJson(json, UpdateOrderMessage.class);

        OrderDetailRequest request = new OrderDetailRequest();
        request.setOrderAndShop(msg.getOrderID(), msg.getShopID());
    }

}
