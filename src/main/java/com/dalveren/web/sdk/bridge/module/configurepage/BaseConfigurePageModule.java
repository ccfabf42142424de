package com.dalveren.web.sdk.bridge.module.configurepage;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest;

/**
 * Base for the page's "configurePage" call; the host applies the request.
 */
public abstract class BaseConfigurePageModule extends BridgeModule<ConfigurePageRequest, Void> {

  public BaseConfigurePageModule(Context context) {
    super(context, ConfigurePageRequest.class, Void.class);
  }

  @Override
  public String getModuleName() {
    return "configurePage";
  }
}
