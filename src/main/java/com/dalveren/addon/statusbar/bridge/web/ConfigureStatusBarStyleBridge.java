/*
 * Lets a web page set the status bar style through a bridge module registered as
 * "configureStatusBarStyle". When the bridge context is an Activity and a request arrived, it
 * hands the request's style to StatusBarController on the UI thread and answers with success, or
 * with failure code 1 carrying the exception message. Calls with a null request or a non-Activity
 * context return without sending any response.
 */
package com.dalveren.addon.statusbar.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.UiThreadUtil;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.statusbar.StatusBarController;
import com.dalveren.addon.statusbar.proto.StatusBarStyleRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class ConfigureStatusBarStyleBridge extends
    BridgeModule<StatusBarStyleRequest, ApiResponse<JsonModel>> {

  public final StatusBarController provider;

  public ConfigureStatusBarStyleBridge(Context context, StatusBarController provider) {
    // ApiResponse.class is a raw class literal, so it is cast through Class<?> to reach the
    // parameterized response type the base module expects.
    super(context, StatusBarStyleRequest.class, (Class<ApiResponse<JsonModel>>) (Class<?>) ApiResponse.class);
    this.provider = provider;
  }

  @Override
  public String getModuleName() {
    return "configureStatusBarStyle";
  }

  @Override
  public void onBridgeCalled(final StatusBarStyleRequest request) {
    final Context context = getContext();
    if (context instanceof Activity && request != null) {
      // The controller needs the Activity's window, so the style change and both responses happen
      // on the UI thread.
      UiThreadUtil.runOnUiThread(new Runnable() {
        @Override
        public final void run() {
          try {
            provider.configureStatusBarStyle((Activity) context, request.getStyle());
            sendResponse(ApiResponse.success());
          } catch (Exception e) {
            String message = e.getMessage();
            // A null exception message is sent as an empty string, so the failure response always
            // carries a string.
            sendResponse(ApiResponse.failureWithCode(1, message == null ? "" : message));
          }
        }
      });
    }
  }
}
