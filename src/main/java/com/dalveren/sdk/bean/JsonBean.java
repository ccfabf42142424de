/*
 * Gives subclasses JSON conversion through the shared Gson instance in JsonHelper. The static
 * fromJson overloads parse a string or a JsonObject into a given class, and toJson and
 * toJsonObject serialise the subclass's fields.
 */
package com.dalveren.sdk.bean;

import com.google.gson.JsonObject;
import com.dalveren.sdk.util.JsonHelper;

public abstract class JsonBean {

    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        return JsonHelper.gson.fromJson(jsonString, clazz);
    }

    public static <T> T fromJson(JsonObject jsonObject, Class<T> clazz) {
        return JsonHelper.gson.fromJson(jsonObject, clazz);
    }

    public String toJson() {
        return JsonHelper.gson.toJson(this);
    }

    public JsonObject toJsonObject() {
        return JsonHelper.gson.toJsonTree(this).getAsJsonObject();
    }
}
