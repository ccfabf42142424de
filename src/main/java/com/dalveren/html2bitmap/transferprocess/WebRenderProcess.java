/*
 * First pipeline stage: on the main thread it builds an off-screen WebView at the request width
 * and 240 px tall, loads the request's HTML against the asset folder, and watches the page through
 * a WebViewClient. Without a UrlPolicy, onPageFinished ends rendering; with one, rendering ends
 * only when the policy maps a navigated URL to 0. endRender calls proceed to hand over to the next
 * stage, and the transferred flag lets it do so at most once per handle call. clear destroys the
 * WebView and resets the state, since this singleton serves every request.
 */
package com.dalveren.html2bitmap.transferprocess;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dalveren.html2bitmap.chain.ProcessChain;
import com.dalveren.html2bitmap.request.BitmapRequest;
import com.dalveren.html2bitmap.request.ResultCallback;
import com.dalveren.html2bitmap.request.UrlPolicy;

public class WebRenderProcess extends TransferProcess {

    public Handler handler;
    /**
     * Set once the chain has advanced or the policy has returned 1. Either way, later endRender
     * calls do nothing until handle or clear resets it.
     */
    public boolean transferred = false;

    public WebRenderProcess() {
    }

    @Override
    public void handle(BitmapRequest request, ProcessChain chain) {
        if (request == null) {
            return;
        }
        transferred = false;
        request.getLogSink().info("WebRenderProcess", "handle web render");
        this.chain = chain;
        this.request = request;
        // Posted even when already on the main thread, so the WebView is built after handle
        // returns.
        postToMainThread(this::renderHtml);

    }

    @Override
    public void clear() {
        if (request != null) {
            request.getLogSink().info("WebRenderProcess", "clear data and destroy webview");
            if (request.getWebView() != null) {
                WebView webView = request.getWebView();
                // The page is blanked and loading stopped before destroy, and the request then
                // drops its reference to the destroyed view.
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.destroy();
            }
            request.setWebView(null);
            request = null;
        }
        chain = null;
        transferred = false;
    }

    public final void renderHtml() {
        if (request == null) {
            return;
        }
        request.getLogSink().info("WebRenderProcess", "renderHtml");
        WebView renderWebView = createWebView(request);
        // Stored even when null, replacing any previous WebView on the request.
        request.setWebView(renderWebView);
        if (renderWebView != null) {
            attachWebViewClient(renderWebView);
            // Relative paths in the HTML resolve against the app's assets; a null encoding and a
            // null history URL leave the WebView defaults in place.
            renderWebView.loadDataWithBaseURL("file:///android_asset/", request.getHtml(), "text/html",
                    null, null);

        }
    }

    public final WebView createWebView(BitmapRequest request) {
        // The field must be set for logging and the argument for building; if either is null, no
        // WebView is built.
        if (this.request == null) {
            return null;
        }
        this.request.getLogSink().info("WebRenderProcess", "initRenderWebViewIfNeed");
        if (request == null) {
            return null;
        }
        WebView webView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets draw capture the whole document rather than only the visible area. It takes
            // effect only when called before any WebView is created in the process.
            WebView.enableSlowWholeDocumentDraw();
        }
        webView = new WebView(request.getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Starts at 100 percent zoom, matching the text zoom of 100 set below.
        webView.setInitialScale(100);
        webView.setTag(null);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        settings.setCacheMode(request.getCacheMode());
        settings.setDomStorageEnabled(true);
        // Software layer, so the view draws through the software path into BitmapProcess's bitmap
        // Canvas.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Measures to exactly the request width (384 by default) by 240 px and lays out at that
        // size. BitmapProcess takes its width from this layout, but its height from the content
        // height rather than the 240.
        webView.measure(View.MeasureSpec.makeMeasureSpec(this.request.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
        return webView;
    }

    public final void attachWebViewClient(WebView webView) {
        // A null WebView is reported to the callback, and no client is attached.
        if (webView == null) {
            if (request != null) {
                ResultCallback callback = request.getCallback();
                if (callback != null) {
                    callback.onError("webview is null");
                }
            }
            return;
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (request == null) {
                    return;
                }
                request.getLogSink().info("WebRenderProcess", "onPageFinished");
                super.onPageFinished(view, url);
                // With a policy set, page finish does not end rendering; only a URL resolved to 0
                // does.
                if (request.getUrlPolicy() == null) {
                    endRender();
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                if (request == null) {
                    return;
                }
                request.getLogSink().info("WebRenderProcess", "onScaleChanged, oldScale = " + oldScale + ", newScale = " + newScale);
                super.onScaleChanged(view, oldScale, newScale);
                if (request != null) {
                    // BitmapProcess multiplies the content height by this value.
                    request.setScale(newScale);
                }
            }

            // Runs for each resource load: a non-null interceptor response replaces the load, and
            // otherwise loading proceeds normally.
            @Nullable
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (WebRenderProcess.this.request == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                WebRenderProcess.this.request.getLogSink().info("WebRenderProcess", "handle web render for high version");
                WebResourceResponse webResourceResponse = null;
                if (WebRenderProcess.this.request.getInterceptor() != null) {
                    webResourceResponse = WebRenderProcess.this.request.getInterceptor().intercept(request.getUrl().toString());
                }
                if (webResourceResponse == null) {
                    return super.shouldInterceptRequest(view, request);
                }
                return webResourceResponse;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (WebRenderProcess.this.request == null) {
                    // With no request, the navigation is simply blocked.
                    return true;
                }
                WebRenderProcess.this.request.getLogSink().info("WebRenderProcess", "high version " +
                        "shouldOverrideUrlLoading ");
                if (WebRenderProcess.this.request.getUrlPolicy() != null) {
                    String url;
                    if (request.getUrl() != null) {
                        url = request.getUrl().toString();
                    } else {
                        // A missing URL is passed to the policy as an empty string.
                        url = "";
                    }
                    UrlPolicy policy = WebRenderProcess.this.request.getUrlPolicy();
                    if (policy != null) {
                        // resolve may run twice for one URL; codes other than 0 and 1 change
                        // nothing.
                        if (policy.resolve(url) == 0) {
                            endRender();
                        } else if (policy.resolve(url) == 1) {
                            transferred = true;
                        }
                    }
                }
                // Always cancels the navigation, so the loaded HTML stays in place and links serve
                // only to signal the policy.
                return true;
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (WebRenderProcess.this.request == null) {
                    return super.shouldInterceptRequest(view, url);
                }
                WebRenderProcess.this.request.getLogSink().info("WebRenderProcess", "handle web render for lower " +
                        "version");
                // An empty URL skips the interceptor.
                if (TextUtils.isEmpty(url)) {
                    return super.shouldInterceptRequest(view, url);
                }
                WebResourceResponse webResourceResponse = null;
                if (WebRenderProcess.this.request.getInterceptor() != null) {
                    webResourceResponse = WebRenderProcess.this.request.getInterceptor().intercept(url);
                }
                if (webResourceResponse == null) {
                    return super.shouldInterceptRequest(view, url);
                }
                return webResourceResponse;
            }

            // Older-API variant of the override above; here the raw URL string goes to the policy,
            // including null.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (WebRenderProcess.this.request == null) {
                    return true;
                }
                WebRenderProcess.this.request.getLogSink().info("WebRenderProcess", "low version " +
                        "shouldOverrideUrlLoading ");
                if (WebRenderProcess.this.request.getUrlPolicy() != null) {
                    UrlPolicy policy = WebRenderProcess.this.request.getUrlPolicy();
                    if (policy != null) {
                        if (policy.resolve(url) == 0) {
                            endRender();
                        } else if (policy.resolve(url) == 1) {
                            transferred = true;
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Example: the policy returns 1 for one URL and later 0 for another. The 1 already set
     * transferred, so this call returns and the chain does not advance.
     */
    public final void endRender() {
        if (request == null) {
            return;
        }
        request.getLogSink().info("WebRenderProcess", "end web render");
        if (transferred) {
            request.getLogSink().info("WebRenderProcess", "onTransfer return");
            return;
        }
        // Set before proceed, so a re-entrant or later call cannot advance the chain twice.
        transferred = true;
        proceed();
    }

    public final void postToMainThread(Runnable runnable) {
        // The main-looper handler is created on first use.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    /**
     * Holder class; the instance is created on the first getInstance call.
     */
    public static final class Singleton {
        public static final WebRenderProcess INSTANCE = new WebRenderProcess();

        public static WebRenderProcess getInstance() {
            return INSTANCE;
        }
    }

    public static WebRenderProcess getInstance() {
        return Singleton.getInstance();
    }
}
