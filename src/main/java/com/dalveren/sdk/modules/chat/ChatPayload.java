/*
 * Holds one untyped payload object, which is null until it is set and can be replaced at any time.
 */
package com.dalveren.sdk.modules.chat;

import com.squareup.wire.Message;

public class ChatPayload {

    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void handleMessage(Message message) {

    }
}
