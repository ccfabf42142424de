/*
 * Mutable settings and state for one HTML-to-bitmap render. BitmapRequestBuilder fills in the
 * HTML, callback and URL policy, and WebRenderProcess stores the WebView it builds and the scale
 * that WebView reports. BitmapProcess reads both back, together with the executor, which it
 * creates and stores here when none was set.
 */
package com.dalveren.html2bitmap.request;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class BitmapRequest {
    public WebView webView;
    public Context context;
    public Executor executor;
    public String htmlContent;
    public ResultCallback callback;
    public UrlPolicy urlPolicy;
    public ResourceInterceptor interceptor;
    public LogSink logSink;
    /**
     * Stays 0 until onScaleChanged sets it; while it is 0, BitmapProcess falls back to the
     * WebView's own scale.
     */
    public float scale;
    /**
     * Exact measured width of the render WebView, and so the bitmap width, in pixels.
     */
    public int width = 384;
    /**
     * -1 means use the content height; any other value becomes the bitmap height as is.
     */
    public int fixedHeight = -1;
    /**
     * Passed unchanged to WebSettings.setCacheMode.
     */
    public int cacheMode = -1;

    public BitmapRequest(Context context) {
        this.context = context;
    }

    public int getWidth() {
        return width;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setHtml(String html) {
        this.htmlContent = html;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public String getHtml() {
        return htmlContent;
    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setUrlPolicy(UrlPolicy policy) {
        this.urlPolicy = policy;
    }

    public UrlPolicy getUrlPolicy() {
        return urlPolicy;
    }

    public ResourceInterceptor getInterceptor() {
        return interceptor;
    }


    @NonNull
    public LogSink getLogSink() {
        // Built lazily and kept; each level writes to android.util.Log with the caller's tag.
        if (logSink == null) {
            logSink = new LogSink() {
                @Override
                public void info(String tag, String message) {
                    RequestLogger.logInfo(this, tag, message);
                }

                @Override
                public void warn(String tag, String message) {
                    RequestLogger.logWarn(this, tag, message);
                }

                @Override
                public void error(String tag, String message) {
                    RequestLogger.logError(this, tag, message);
                }
            };
        }
        return logSink;
    }

    public WebView getWebView() {
        return webView;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setDebug(boolean isDebug) {

    }

    public Context getContext() {
        return context;
    }

    public int getFixedHeight() {
        return fixedHeight;
    }

    public void setExecutor(Executor executor) {
        // BitmapProcess stores its fallback pool here, so later saves for this request reuse it.
        this.executor = executor;
    }

    public Executor getExecutor() {
        return executor;
    }

    public int getCacheMode() {
        return cacheMode;
    }
}
