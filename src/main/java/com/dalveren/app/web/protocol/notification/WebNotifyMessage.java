/*
 * Read-only holder for one notification type string, which is null if never set.
 */
package com.dalveren.app.web.protocol.notification;

public class WebNotifyMessage {
    private static final String TAG = "WebNotifyMessage";

    private String notifyType;

    public String getNotifyType() {
        return notifyType;
    }

}
