/*
 * Gives subclasses JSON conversion through the shared NavigationJson Gson instance. Instances
 * serialize to a string or a JsonObject, and the static fromJson helpers rebuild any class from
 * either form.
 */
package com.dalveren.navigator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class JsonModel {
    
    public String toJson() {
        return NavigationJson.gson.toJson(this);
    }
    
    public JsonObject toJsonObject() {
        JsonElement jsonElement = NavigationJson.gson.toJsonTree(this);
        return jsonElement.getAsJsonObject();
    }
    
    public static <T> T fromJson(JsonObject jsonObject, Class<T> clazz) {
        return NavigationJson.gson.fromJson(jsonObject, clazz);
    }
    
    public static <T> T fromJson(String json, Class<T> clazz) {
        return NavigationJson.gson.fromJson(json, clazz);
    }
}
