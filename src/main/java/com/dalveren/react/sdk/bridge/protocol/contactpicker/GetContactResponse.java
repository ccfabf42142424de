package com.dalveren.react.sdk.bridge.protocol.contactpicker;

import com.dalveren.navigator.JsonModel;

import java.util.List;

public class GetContactResponse extends JsonModel {
    private final List<ContactItem> contacts;

    public GetContactResponse(List<ContactItem> contacts) {
        this.contacts = contacts;
    }
}
