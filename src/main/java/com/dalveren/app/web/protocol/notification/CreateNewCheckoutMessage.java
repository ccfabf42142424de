/*
 * Read-only holder for a single long checkout ID, which is 0 when never set.
 */
package com.dalveren.app.web.protocol.notification;

public class CreateNewCheckoutMessage {
    private static final String TAG = "CreateNewCheckoutMessage";

    private long checkoutID;

    public long getCheckoutID() {
        return checkoutID;
    }

}
