package com.dalveren.react.sdk.bridge.protocol.contactpicker;

import com.dalveren.navigator.JsonModel;

/**
 * One contact as the page sees it: accountType 2 for a user account, 1 for a phone; userType 2
 * when the contact is a user of the app, 1 otherwise.
 */
public class ContactItem extends JsonModel {
    private final String contactId;
    private final String name;
    private final String displayAccount;
    private final int accountType;
    private final int userType;
    private final String userId;

    public ContactItem(String contactId, String name, String displayAccount, int accountType,
                       int userType, String userId) {
        this.contactId = contactId;
        this.name = name;
        this.displayAccount = displayAccount;
        this.accountType = accountType;
        this.userType = userType;
        this.userId = userId;
    }
}
