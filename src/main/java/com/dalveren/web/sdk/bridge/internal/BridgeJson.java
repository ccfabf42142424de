/*
 * Gives the web bridge's shared Gson instance (GsonHolder) to the modules that read it here.
 */
package com.dalveren.web.sdk.bridge.internal;

import com.google.gson.Gson;

public final class BridgeJson {

  public static final Gson gson = GsonHolder.gson;

  private BridgeJson() {}
}
