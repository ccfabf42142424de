/*
 * Read-only holder for a long order ID and an int shop ID. With no setters, both stay 0 unless
 * filled from outside.
 */
package com.dalveren.app.web.protocol;

public class UpdateOrderMessage {
    private static final String TAG = "UpdateOrderMessage";

    private long orderID;
    private int shopID;


    public long getOrderID() {
        return orderID;
    }

    public int getShopID() {
        return shopID;
    }
}
