/*
 * Holds one checkout ID and a list of split checkout IDs. The list is returned as stored and is
 * null when never filled.
 */
package com.dalveren.app.web.protocol.notification;

import java.util.List;

public class SplitCheckoutMessage {
    private static final String TAG = "SplitCheckoutMessage";

    private long checkoutID;
    private List<Long> splitCheckoutIDs;

    public long getCheckoutID() {
        return checkoutID;
    }

    public List<Long> getSplitCheckoutIDs() {
        return splitCheckoutIDs;
    }
}
