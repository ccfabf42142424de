/*
 * Builds a JSON object holding one string property, or an empty object when the key or the value
 * is null or empty.
 */
package com.dalveren.utils;

import android.text.TextUtils;

import com.google.gson.JsonObject;

public class JsonUtil {
    public static JsonObject buildSingleProperty(String key, String value) {
        JsonObject jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value))
            jsonObject.addProperty(key, value);
        return jsonObject;
    }
}
