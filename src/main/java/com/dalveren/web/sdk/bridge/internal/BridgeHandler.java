/*
 * Sends messages from native code to the page in one WebView: responses to a call's callback id
 * and events with no callback id. Each message is passed as JSON to the page's
 * window.WebBridge.onMessage function, on the main thread.
 */
package com.dalveren.web.sdk.bridge.internal;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

public class BridgeHandler {

  private final WeakReference<WebView> webViewRef;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public BridgeHandler(WebView webView) {
    this.webViewRef = new WeakReference<>(webView);
  }

  public void sendResponse(String callbackId, Object data) {
    JsonObject message = new JsonObject();
    message.addProperty("callbackId", callbackId);
    message.add("data", data == null ? null : GsonHolder.gson.toJsonTree(data));
    send(message.toString());
  }

  public void emitEvent(BridgeMessage message) {
    send(message.toString());
  }

  private void send(String json) {
    String script = "window.WebBridge&&window.WebBridge.onMessage(" + GsonHolder.gson.toJson(json) + ")";
    mainHandler.post(() -> {
      WebView webView = webViewRef.get();
      if (webView != null) {
        webView.evaluateJavascript(script, null);
      }
    });
  }
}
