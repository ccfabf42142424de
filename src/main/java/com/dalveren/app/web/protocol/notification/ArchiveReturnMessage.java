/*
 * Read-only holder carrying a single long return ID, exposed by one getter.
 */
package com.dalveren.app.web.protocol.notification;

public class ArchiveReturnMessage {
    private static final String TAG = "ArchiveReturnMessage";

    private long returnID;

    public long getReturnID() {
        return returnID;
    }
}
