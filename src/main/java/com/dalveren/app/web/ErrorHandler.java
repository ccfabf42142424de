/*
 * Contract for receiving WebView load failures: the older error given as a code plus strings,
 * request-based resource errors, HTTP error responses and SSL certificate errors.
 */
package com.dalveren.app.web;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface ErrorHandler {
    void onReceivedError(WebView webView, int i, String str, String str2);

    void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError);

    void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse);

    /**
     * Through the SslErrorHandler the implementer chooses to proceed with the load or cancel it.
     */
    void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError);
}
