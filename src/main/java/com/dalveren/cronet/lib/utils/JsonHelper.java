/*
 * Converts between JSON text and Java objects through one shared Gson instance. No method lets a
 * parse or serialization error escape: toBean and toJson return null, toList keeps the elements
 * converted before the failure, and isValidJsonString returns false.
 */
package com.dalveren.cronet.lib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonHelper {

    private static final Gson gson = new GsonBuilder().create();

    /**
     * Empty or null text, a null class and a parse error all give null, so callers cannot tell
     * these cases apart.
     */
    public static <T> T toBean(String value, Class<T> cls) {
        T result = null;
        if (!TextUtils.isEmpty(value) && cls != null) {
            try {
                result = gson.fromJson(value, cls);
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static String toJson(Object bean) {
        if (bean == null) {
            return null;
        }
        String result = null;
        try {
            result = gson.toJson(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> ArrayList<T> toList(String json, Class<T> clazz) {
        ArrayList<T> lst = new ArrayList<T>();
        try {
            // Text that is not a JSON array throws here and leaves the list empty. A failure on a
            // later element keeps the earlier elements.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                T t = gson.fromJson(elem, clazz);
                lst.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }

    public static boolean isValidJsonString(String value) {
        try {
            Object object = gson.fromJson(value, Object.class);
            // Text that Gson turns into null, such as the literal null, counts as invalid.
            return object != null;
        } catch (Exception ignored) {
            return false;
        }
    }
}
