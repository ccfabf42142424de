package com.dalveren.react.sdk.bridge.protocol.contactpicker;

import com.dalveren.navigator.JsonModel;

/**
 * Which stored contacts to list: the account type and the user status.
 */
public class GetContactRequest extends JsonModel {
    private int type;
    private int userStatus;

    public int getType() {
        return type;
    }

    public int getUserStatus() {
        return userStatus;
    }
}
