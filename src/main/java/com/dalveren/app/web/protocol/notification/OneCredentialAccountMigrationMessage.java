package com.dalveren.app.web.protocol.notification;

/**
 * Account migration finished: the initial auth key, under the JSON key of the same name.
 */
public class OneCredentialAccountMigrationMessage {
    private static final String TAG = "OneCredentialAccountMigrationMessage";

    private String initial_authkey;

    public String getInitial_authkey() {
        return initial_authkey;
    }
}
