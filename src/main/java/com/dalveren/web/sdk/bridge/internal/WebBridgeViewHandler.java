/*
 * Keeps the WebView a page's bridge is attached to, from onAttachView until onDetachView, so that
 * native callers outside the page's activity can reach the page.
 */
package com.dalveren.web.sdk.bridge.internal;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WebBridgeViewHandler {

  @Nullable private WeakReference<WebView> webViewRef;

  public void onAttachView(WebView webView) {
    webViewRef = new WeakReference<>(webView);
  }

  public void onDetachView() {
    webViewRef = null;
  }

  /** Null before onAttachView, after onDetachView or once the view is gone. */
  @Nullable
  public WebView getWebView() {
    return webViewRef == null ? null : webViewRef.get();
  }
}
