/*
 * Holds a full address in a public field, which the getter returns unchanged.
 */
package com.dalveren.app.web.protocol.notification;

public class UserLocationChangeMessage {
    private static final String TAG = "UserLocationChangeMessage";

    public String fullAddress;

    public String getFullAddress() {
        return fullAddress;
    }

}
