package com.dalveren.livechat.chatcore.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Parameters of the live chat feedback RN page: either the separate session fields or a JSON
 * string from the chat, plus the page's background color and enter animation type.
 */
public class RNPageParams {
    private final JsonObject json;

    public RNPageParams(String chatKey, String sessionId, String endBy, String backgroundColor,
                        String chatBotSessionId, String entry, String func, boolean withResolved,
                        int enterType, String entryPoint, boolean isRateChangeable) {
        json = new JsonObject();
        json.addProperty("chatKey", chatKey);
        json.addProperty("sessionId", sessionId);
        json.addProperty("endBy", endBy);
        json.addProperty("chatBotSessionId", chatBotSessionId);
        json.addProperty("entry", entry);
        json.addProperty("func", func);
        json.addProperty("withResolved", withResolved);
        json.addProperty("entryPoint", entryPoint);
        json.addProperty("isRateChangeable", isRateChangeable);
        json.addProperty("backgroundColor", backgroundColor);
        json.addProperty("enterType", enterType);
    }

    /** jsonParams must be a JSON object; null or empty gives only the color and enter type. */
    public RNPageParams(String jsonParams, String backgroundColor, int enterType) {
        json = jsonParams == null || jsonParams.isEmpty()
                ? new JsonObject() : JsonParser.parseString(jsonParams).getAsJsonObject();
        json.addProperty("backgroundColor", backgroundColor);
        json.addProperty("enterType", enterType);
    }

    public JsonObject toJsonObject() {
        return json.deepCopy();
    }
}
