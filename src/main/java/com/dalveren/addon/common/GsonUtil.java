/*
 * Gives the add-ons' shared Gson instance to the file add-on.
 */
package com.dalveren.addon.common;

import com.google.gson.Gson;

public final class GsonUtil {

  public static final Gson GSON = GsonHolder.GSON;

  private GsonUtil() {}
}
