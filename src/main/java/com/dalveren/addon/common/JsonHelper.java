/*
 * Gives the add-ons' shared Gson instance to the dynamic features add-on.
 */
package com.dalveren.addon.common;

import com.google.gson.Gson;

public final class JsonHelper {

  public static final Gson gson = GsonHolder.GSON;

  private JsonHelper() {}
}
