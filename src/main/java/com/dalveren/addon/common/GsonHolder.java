/*
 * The Gson instance shared by the add-ons to read bridge requests and write their responses.
 */
package com.dalveren.addon.common;

import com.google.gson.Gson;

public final class GsonHolder {

  public static final Gson GSON = new Gson();

  public static final Gson gson = GSON;

  private GsonHolder() {}
}
