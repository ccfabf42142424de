/*
 * Callback for when a WebView's renderer process dies; it returns whether the event was handled.
 */
package com.dalveren.app.web;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public interface RenderProcessGoneHandler {
    boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail);
}
