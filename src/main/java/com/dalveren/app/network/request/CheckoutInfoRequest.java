package com.dalveren.app.network.request;

/**
 * Asks for the fresh info of a checkout. The protocol of this first commit has no message for it,
 * so buildPacket stays the base one and nothing goes out.
 */
public class CheckoutInfoRequest extends BaseRequest {

    public long checkoutId;

    public void send(long checkoutId) {
        this.checkoutId = checkoutId;
        send();
    }
}
