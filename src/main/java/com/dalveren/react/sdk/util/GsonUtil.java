package com.dalveren.react.sdk.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * The shared Gson of the React layer and a few null-safe helpers around it.
 */
public final class GsonUtil {

    public static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /** Null for null, empty or malformed text. */
    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(@Nullable Object object) {
        return GSON.toJson(object);
    }

    /** The JSON object in the text; an empty object when the text holds none. */
    public static JsonObject parse(@Nullable String json) {
        if (json == null || json.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /** The map as a JSON object; an empty object for null. */
    public static JsonObject parseParamMap(@Nullable Map<String, ?> params) {
        if (params == null) {
            return new JsonObject();
        }
        JsonElement element = GSON.toJsonTree(params);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
