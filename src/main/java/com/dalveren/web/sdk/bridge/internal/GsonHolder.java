/*
 * The Gson instance shared by the web bridge to read messages and requests and write responses.
 */
package com.dalveren.web.sdk.bridge.internal;

import com.google.gson.Gson;

public final class GsonHolder {

  public static final Gson gson = new Gson();

  private GsonHolder() {}
}
