/*
 * Base for one native handler the web page can call. attach stores the WebView weakly with the
 * BridgeHandler. dispatch makes a ResponseCallback for the call's id and runs onBridgeCalled. sendResponse
 * sends one result back through that callback. Modules start disabled: dispatch does nothing until
 * enable has been called and a handler is attached.
 */
package com.dalveren.web.sdk.bridge.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Represent a module which can do certain work from native to js. The bridge module itself can hold
 * a reference of bridge callback <code>ResponseCallback</code>, so when user call and response do
 * not need to pass the bridge callback.
 *
 * @param <Request> Object type of request params
 * @param <Response> Object type of call back response content
 */
public abstract class BridgeModule<Request, Response> {

  private Context context;
  private Class<Request> requestClass;
  /**
   * Held weakly so the module does not keep the WebView alive; respond drops results once it is
   * gone.
   */
  private WeakReference<WebView> webViewRef;
  @Nullable private BridgeHandler handler;
  @Nullable private ResponseCallback<Response> callback;
  private boolean enabled;

  public BridgeModule(Context context, Class<Request> requestClass, Class<Response> responseClass) {
    this.context = context;
    this.requestClass = requestClass;
  }

  public Context getContext() {
    return context;
  }

  public BridgeHandler getHandler() {
    return handler;
  }

  @NonNull
  public abstract String getModuleName();

  public Class getRequestClass() {
    return requestClass;
  }

  @Nullable
  public WebView getWebView() {
    return webViewRef.get();
  }

  @Nullable
  public ResponseCallback<Response> getCallback() {
    return callback;
  }

  public void attach(WebView webView, BridgeHandler handler) {
    webViewRef = new WeakReference<>(webView);
    this.handler = handler;
  }

  public void dispatch(String callbackId, Request params) {
    if (enabled && handler != null) {
      // Each dispatch replaces the callback, so only the latest call's id can be answered.
      callback = new ResponseCallback<>(callbackId, handler);
      onBridgeCalled(params);
    }
  }

  public void disable() {
    enabled = false;
  }

  public void enable() {
    enabled = true;
  }

  public abstract void onBridgeCalled(Request params);

  /** Called once the bridge has attached this module to its page. */
  public void onAttach(WebView webView, WebBridge bridge) {}

  public void onDetach() {}

  public void onNewIntent(Intent intent) {}

  public void onPause() {}

  public void onResume() {}

  /**
   * Sends at most once per dispatch, since the callback is cleared; with no live WebView nothing
   * is sent and the callback is kept.
   */
  public void sendResponse(Response t) {
    if (getWebView() != null && callback != null) {
      callback.complete(t);
      callback = null;
    }
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

  public void onRequestPermissionsResult(
      Activity activity,
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {}
}
