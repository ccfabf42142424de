/*
 * Gson helpers built on the shared providers: one converts to a JsonObject, two serialize to a
 * string with the regular or the compat Gson.
 */
package com.dalveren.apm.base.gson;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GsonKt {

  @NotNull
  public static final JsonObject toJsonObject(@Nullable Object obj) {
    Gson gson = GsonProvider.getGson();
    JsonObject result = GsonExtensionsKt.toJsonObjectSafely(gson, obj);
    // A null from the safe conversion becomes a fresh empty object instead.
    return result != null ? result : new JsonObject();
  }

  @NotNull
  public static final String toJson(@Nullable Object obj) {
    Gson gson = GsonProvider.getGson();
    return gson.toJson(obj);
  }

  @NotNull
  public static final String toJsonCompat(@Nullable Object obj) {
    Gson gson = GsonProvider.getCompatGson();
    return gson.toJson(obj);
  }
}
