package com.dalveren.web.sdk.bridge.module.navigation;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.navigation.JumpRequest;

/**
 * Base for the page's "jump" call (go to a path on the home screen); the host goes there.
 */
public abstract class JumpBaseModule extends BridgeModule<JumpRequest, Void> {

  public JumpBaseModule(Context context) {
    super(context, JumpRequest.class, Void.class);
  }

  @Override
  public String getModuleName() {
    return "jump";
  }
}
