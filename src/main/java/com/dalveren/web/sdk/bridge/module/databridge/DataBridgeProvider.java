package com.dalveren.web.sdk.bridge.module.databridge;

import com.google.gson.JsonObject;

/**
 * Serves the data bridge's read of the keys it accepts.
 */
public interface DataBridgeProvider {

  boolean accept(String key);

  JsonObject get(String data);
}
