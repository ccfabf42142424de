package com.dalveren.addon.notify.bridge;

import com.google.gson.JsonObject;

/**
 * Receives events by name, each with a JsonObject payload.
 */
public interface NotifyProvider {

    /**
     * General notification bridge
     * @param key event name
     * @param json payload json object
     */
    void notifyAppEvent(String key, JsonObject json);

    /**
     * Forward an event to RN
     * @param key event name
     * @param param payload json object
     */
    void forwardEventToRN(String key, JsonObject param);
}
