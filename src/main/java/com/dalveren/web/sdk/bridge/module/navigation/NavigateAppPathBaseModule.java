package com.dalveren.web.sdk.bridge.module.navigation;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.navigation.NavigateAppPathRequest;

/**
 * Base for the page's "navigateAppRL" call (open an app path); the host opens it.
 */
public abstract class NavigateAppPathBaseModule extends BridgeModule<NavigateAppPathRequest, Void> {

  public NavigateAppPathBaseModule(Context context) {
    super(context, NavigateAppPathRequest.class, Void.class);
  }

  @Override
  public String getModuleName() {
    return "navigateAppRL";
  }
}
