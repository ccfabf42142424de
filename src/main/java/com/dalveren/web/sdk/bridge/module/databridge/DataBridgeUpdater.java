package com.dalveren.web.sdk.bridge.module.databridge;

import com.google.gson.JsonObject;

/**
 * Serves the data bridge's write of the keys it accepts.
 */
public interface DataBridgeUpdater {

  boolean accept(String key);

  JsonObject update(String data);
}
