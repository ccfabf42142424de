package com.dalveren.app.web.protocol.notification;

/**
 * The page changed the user's phone; phoneVerified stays null when not sent.
 */
public class UpdateUserInfoMessage {
    private static final String TAG = "UpdateUserInfoMessage";

    private String phone;
    private Boolean phoneVerified;

    public String getPhone() {
        return phone;
    }

    public Boolean getPhoneVerified() {
        return phoneVerified;
    }
}
