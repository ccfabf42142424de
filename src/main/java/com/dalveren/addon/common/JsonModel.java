/*
 * Base of the add-ons' request and response models: a navigator JsonModel (so it can travel in any
 * bridge response), converted to and from JSON by the add-ons' shared Gson through its field names.
 */
package com.dalveren.addon.common;

import com.google.gson.JsonObject;

public abstract class JsonModel extends com.dalveren.navigator.JsonModel {

  @Override
  public String toJson() {
    return GsonHolder.GSON.toJson(this);
  }

  @Override
  public JsonObject toJsonObject() {
    return GsonHolder.GSON.toJsonTree(this).getAsJsonObject();
  }

  public static <T> T fromJson(JsonObject jsonObject, Class<T> clazz) {
    return GsonHolder.GSON.fromJson(jsonObject, clazz);
  }

  /**
   * Gson returns null for null or empty input.
   */
  public static <T> T fromJson(String json, Class<T> clazz) {
    return GsonHolder.GSON.fromJson(json, clazz);
  }
}
