/*
 * Exposes one int status field, named in snake_case, through a camelCase getter.
 */
package com.dalveren.app.web.protocol.notification;

public class UserBAStatusMessage {
    private static final String TAG = "UserBAStatusMessage";

    private int ba_check_status;

    public int getBACheckStatus() {
        return ba_check_status;
    }
}
