/*
 * Builds an order-detail protocol message that carries the network handler's request id, the order
 * id and, when one is set, the shop id.
 */
package com.dalveren.app.network.request.order;

import com.dalveren.app.network.compat.ProtoRequest;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.protocol.action.GetOrderDetail;
import com.squareup.wire.Message;

public class OrderDetailRequest extends BaseRequest implements ProtoRequest {

    public long orderId;
    // -1 means no shop id is sent
    public long shopId = -1;

    @Override
    public int getRequestType() {
        return 10;
    }

    @Override
    public Message buildMessage() {
        GetOrderDetail.Builder builder = new GetOrderDetail.Builder()
                .requestid(getNetworkHandler().getId())
                .orderid(orderId);
        // Only the exact value -1 is left out; any other value, including 0, is sent as given.
        if (shopId != -1) {
            builder.shopid(shopId);
        }
        return builder.build();
    }

    public void setOrderAndShop(long orderId, long shopId) {
        this.orderId = orderId;
        this.shopId = shopId;
        // The fields are assigned before send() because sending leads to buildMessage, which reads
        // them.
        send();
    }
}
