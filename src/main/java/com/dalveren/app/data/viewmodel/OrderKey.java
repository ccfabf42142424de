package com.dalveren.app.data.viewmodel;

/**
 * Names one order list: the seller's or the buyer's side, and the list type (tab) on that side.
 */
public class OrderKey {

    private final boolean seller;
    private final int listType;

    public OrderKey(boolean seller, int listType) {
        this.seller = seller;
        this.listType = listType;
    }

    /** A text form of the key, unique per list. */
    public String key() {
        return (seller ? "seller_" : "buyer_") + listType;
    }
}
