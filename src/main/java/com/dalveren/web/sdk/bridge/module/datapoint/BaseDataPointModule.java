package com.dalveren.web.sdk.bridge.module.datapoint;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeHandler;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.datapoint.DataPointBridgeRequest;

/**
 * Base for the page's "dataPoint" call; the collected data goes back to the page as events.
 */
public abstract class BaseDataPointModule extends BridgeModule<DataPointBridgeRequest, Void> {

  public BaseDataPointModule(Context context) {
    super(context, DataPointBridgeRequest.class, Void.class);
  }

  @Override
  public String getModuleName() {
    return "dataPoint";
  }

  /** Sends events to the attached page. */
  public BridgeHandler getEventEmitter() {
    return getHandler();
  }
}
