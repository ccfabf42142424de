/*
 * Pairs a long feed id with an int shop id. The empty constructor leaves both at 0 for
 * reflection-based decoding, while the two-argument constructor builds a filled instance in code.
 */
package com.dalveren.app.web.protocol;

public class FeedCommentData {
    private static final String TAG = "FeedCommentData";
    private long feedID;
    private int shopID;

    public FeedCommentData() {
    }

    public FeedCommentData(long feedID, int shopID) {
        this.feedID = feedID;
        this.shopID = shopID;
    }

    public long getFeedID() {
        return this.feedID;
    }

    public int getShopID() {
        return this.shopID;
    }
}
