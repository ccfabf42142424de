package com.dalveren.sz.livechatcontainer;

import com.dalveren.app.R;

/**
 * View ids of the live chat web container.
 */
public final class WebViewIds {
    public static final int closeButton = R.id.closeButton;
    public static final int errorIv = R.id.errorIv;
    public static final int errorMessageTv = R.id.errorMessageTv;
    public static final int errorTitleTv = R.id.errorTitleTv;
    public static final int liveChatError = R.id.liveChatError;
    public static final int retryBtn = R.id.retryBtn;
    public static final int swipeContainer = R.id.swipeContainer;
    public static final int webView = R.id.webView;
    public static final int webviewRoot = R.id.webviewRoot;

    private WebViewIds() {
    }
}
