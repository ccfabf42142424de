/*
 * Read-only holder for one order ID, stored here as an int, not a long.
 */
package com.dalveren.app.web.protocol.notification;

public class CancelOrderMessage {
    private static final String TAG = "CancelOrderMessage";

    private int orderID;


    public int getOrderID() {
        return orderID;
    }
}
