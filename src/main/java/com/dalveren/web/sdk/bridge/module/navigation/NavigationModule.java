package com.dalveren.web.sdk.bridge.module.navigation;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.common.WebDataJsonObjectResponse;
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest;

/**
 * Handles the page's "popWebView" call; by default it closes the hosting activity. Hosts override
 * popWebView to navigate their own way.
 */
public class NavigationModule extends BridgeModule<PopWebViewRequest, WebDataJsonObjectResponse> {

  private final Activity activity;

  public NavigationModule(Activity activity) {
    super(activity, PopWebViewRequest.class, WebDataJsonObjectResponse.class);
    this.activity = activity;
  }

  @Override
  public String getModuleName() {
    return "popWebView";
  }

  @Override
  public void onBridgeCalled(PopWebViewRequest params) {
    popWebView(params);
    sendResponse(new WebDataJsonObjectResponse());
  }

  public void popWebView(@Nullable PopWebViewRequest request) {
    activity.finish();
  }
}
