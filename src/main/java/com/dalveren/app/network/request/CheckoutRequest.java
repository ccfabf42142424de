package com.dalveren.app.network.request;

/**
 * A request about one checkout; its reply is matched back to it by request id.
 */
public class CheckoutRequest extends BaseRequest {

    public long checkoutId;

    public long getCheckoutId() {
        return checkoutId;
    }
}
