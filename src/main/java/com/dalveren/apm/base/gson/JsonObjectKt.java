/*
 * Adds a string property to a JsonObject and returns that same object so calls can be chained.
 */
package com.dalveren.apm.base.gson;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

public final class JsonObjectKt {

  @NotNull
  public static final JsonObject addStringProperty(@NotNull JsonObject jsonObject, @NotNull String key, @NotNull String value) {
    jsonObject.addProperty(key, value);
    return jsonObject;
  }
}
