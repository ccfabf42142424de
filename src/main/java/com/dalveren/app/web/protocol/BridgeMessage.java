/*
 * Carries one bridge call: a handler name, a callback id and a payload. The payload is kept as an
 * untyped Gson JsonElement, and there are no setters, so the fields are only read here.
 */
package com.dalveren.app.web.protocol;

import com.google.gson.JsonElement;

public class BridgeMessage {
    private static final String TAG = "BridgeMessage";
    private String callbackId;
    private JsonElement data;
    private String handlerName;

    public String getCallbackId() {
        return this.callbackId;
    }

    public JsonElement getData() {
        return this.data;
    }

    public String getHandlerName() {
        return this.handlerName;
    }

    @Override
    public String toString() {
        // Prints data through JsonElement.toString, which gives its JSON text rather than an
        // object reference.
        return "BridgeMessage{handlerName='" + this.handlerName + "', callbackId='" + this.callbackId + "', data=" + this.data + '}';
    }
}
