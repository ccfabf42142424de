/*
 * Holds a shop ID and an int follow flag. isFollowed is true only when the flag is exactly 1, so 0
 * or 2 both read as not followed.
 */
package com.dalveren.app.web.protocol.notification;

public class FollowUserUpdateMessage {
    private static final String TAG = "FollowUserUpdateMessage";

    private long shopID;
    private int followed;

    public long getShopId() {
        return shopID;
    }

    public boolean isFollowed() {
        return followed == 1;
    }
}
