/*
 * JSON helpers of the media SDK on one shared Gson: parsing returns null instead of throwing on
 * empty or malformed input, and writing returns "" for an object that cannot be written.
 */
package com.dalveren.sz.mediasdk.mediautils.utils;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class JsonUtils {
    private static final String TAG = "JsonUtils";
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            Logger.error(TAG, "fromJson error", e);
            return null;
        }
    }

    public static <T> T fromJson(Reader reader, Type type) {
        try {
            return GSON.fromJson(reader, type);
        } catch (Exception e) {
            Logger.error(TAG, "fromJson error", e);
            return null;
        }
    }

    public static String toJson(Object object) {
        try {
            return GSON.toJson(object);
        } catch (Exception e) {
            Logger.error(TAG, "toJson error", e);
            return "";
        }
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /** The JSON text for a log line; "null" for a null object. */
    public static String toLogString(Object object) {
        return object == null ? "null" : toJson(object);
    }
}
