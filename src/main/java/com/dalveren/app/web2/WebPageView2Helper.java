package com.dalveren.app.web2;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalveren.app.ui.webview.WebViewSettings;
import com.dalveren.app.web.UserAgentProvider;

/**
 * Sets up the web view of a WebPageView2 and applies the per-site settings before each load.
 */
public class WebPageView2Helper {

    @SuppressLint("SetJavaScriptEnabled")
    public void setup(WebView webView, WebViewClient client) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(
                UserAgentProvider.INSTANCE.provideUserAgent(settings.getUserAgentString()));
        webView.setWebViewClient(client);
    }

    /** Cookie policy and viewport of the site about to be loaded. */
    public void beforeLoad(WebView webView, String url) {
        WebViewSettings.applyCookiePolicy(webView, url);
        WebViewSettings.applyViewPort(webView, url);
    }
}
