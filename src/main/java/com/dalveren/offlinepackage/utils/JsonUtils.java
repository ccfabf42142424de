package com.dalveren.offlinepackage.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson conversions for the offline package module; a malformed input throws JsonSyntaxException.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {}

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
