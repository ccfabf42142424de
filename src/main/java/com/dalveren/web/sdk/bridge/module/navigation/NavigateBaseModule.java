package com.dalveren.web.sdk.bridge.module.navigation;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateRequest;

/**
 * Base for the page's "navigate" call (open a url in a new web page); the host opens it.
 */
public abstract class NavigateBaseModule extends BridgeModule<NavigateRequest, Void> {

  public NavigateBaseModule(Context context) {
    super(context, NavigateRequest.class, Void.class);
  }

  @Override
  public String getModuleName() {
    return "navigate";
  }
}
