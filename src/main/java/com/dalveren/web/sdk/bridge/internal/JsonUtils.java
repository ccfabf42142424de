/*
 * Gives the web bridge's shared Gson instance (GsonHolder) to the modules that read it here.
 */
package com.dalveren.web.sdk.bridge.internal;

import com.google.gson.Gson;

public final class JsonUtils {

  public static final Gson GSON = GsonHolder.gson;

  private JsonUtils() {}
}
