/*
 * Callbacks to show a pop-up web view from PopWebViewData and an int id, or to report an
 * Exception.
 */
package com.dalveren.sz.livechat.addon.popwebview;

import com.dalveren.sz.livechat.addon.popwebview.proto.PopWebViewData;

public interface PopWebViewHandler {
    void showPopWebView(PopWebViewData data, int id);
    void error(Exception e);
}
