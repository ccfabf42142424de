/*
 * Read-only holder naming an item by long item ID and int shop ID. Nothing in this class sets
 * either field.
 */
package com.dalveren.app.web.protocol;

public class ViewOfferMessage {
    private static final String TAG = "ViewOfferMessage";

    private long itemID;
    private int shopID;

    public long getItemID() {
        return itemID;
    }

    public int getShopID() {
        return shopID;
    }
}
