/*
 * Public order-chat fields with matching getters. orderID is long while entry, shopID and userID
 * are int, unlike PlaceOrderMessage, whose orderID is an int.
 */
package com.dalveren.app.web.protocol;

public class OrderChatMessage {
    private static final String TAG = "OrderChatMessage";
    public int entry;
    public long orderID;
    public int shopID;
    public int userID;

    public int getEntry() {
        return this.entry;
    }

    public long getOrderID() {
        return this.orderID;
    }

    public int getShopID() {
        return this.shopID;
    }

    public int getUserID() {
        return this.userID;
    }
}
