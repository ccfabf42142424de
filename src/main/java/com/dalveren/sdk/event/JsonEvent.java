package com.dalveren.sdk.event;

import com.google.gson.JsonObject;

/**
 * Json event class
 * - Allows for dispatching of json object as data
 */
public class JsonEvent extends Event {
    /**
     * Stored as given, not copied. Changes to the object are visible to every listener.
     */
    public final JsonObject data;

    public JsonEvent(JsonObject data) {
        this.data = data;
    }

    public JsonObject getData() { return data; }
}
