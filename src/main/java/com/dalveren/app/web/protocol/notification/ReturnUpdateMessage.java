/*
 * Read-only holder for a long return ID and an int status code. The code gives no meaning to
 * particular status values.
 */
package com.dalveren.app.web.protocol.notification;

public class ReturnUpdateMessage {
    private static final String TAG = "ReturnUpdateMessage";

    private long returnID;
    private int returnStatus;

    public long getReturnID() {
        return returnID;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

}
