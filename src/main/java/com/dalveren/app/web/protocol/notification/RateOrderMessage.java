/*
 * Holds an order ID, a shop ID and an int good-rate flag that starts at 0. The flag is returned as
 * a raw int and is not turned into a boolean.
 */
package com.dalveren.app.web.protocol.notification;

public class RateOrderMessage {
    private static final String TAG = "RateOrderMessage";

    private int hasGoodRate = 0;
    private long orderID;
    private int shopID;

    public int getHasGoodRate() {
        return hasGoodRate;
    }

    public long getOrderID() {
        return orderID;
    }

    public int getShopID() {
        return shopID;
    }
}
