package com.dalveren.app.network.request;

/**
 * Asks for the fresh info of a shop. The protocol of this first commit has no message for it,
 * so buildPacket stays the base one and nothing goes out.
 */
public class ShopInfoUpdateRequest extends BaseRequest {

    public long shopId;

    public void send(long shopId) {
        this.shopId = shopId;
        send();
    }
}
