/*
 * Read-only order, shop and user ids, all int, with no constructor arguments or setters, so each
 * id stays 0 when absent from the decoded data.
 */
package com.dalveren.app.web.protocol;

public class PlaceOrderMessage {
    private static final String TAG = "PlaceOrderMessage";
    private int orderID;
    private int shopID;
    private int userID;

    public int getOrderID() {
        return this.orderID;
    }

    public int getShopID() {
        return this.shopID;
    }

    public int getUserID() {
        return this.userID;
    }
}
