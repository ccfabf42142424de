package com.dalveren.app.web2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.ui.webview.TouchWebView;
import com.dalveren.app.ui.webview.WebViewFilePicker;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.web2.addon.ConfigurePageAddon;
import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest;

import java.util.List;

/**
 * The page of WebPageActivity2: a web view joined to the web SDK bridge, the page config and the
 * web file picker, that can be pulled down to reload. Made with WebPageView2_.build.
 */
public class WebPageView2 extends FrameLayout {

    public Activity activity;
    public WebPageView2Helper helper;
    public ViewLifecycleObserver lifecycleObserver;
    public UserInfo userInfo;

    /** Set by the page config; false keeps pull-to-reload from reloading the page. */
    public boolean shouldEnableReload = true;

    protected final ConfigurePageRequest.ConfigMessage configMessage;
    protected final WebBridge bridge;
    protected SwipeRefreshLayout refreshLayout;
    protected TouchWebView webView;

    private final ConfigurePageAddon configurePageAddon = new ConfigurePageAddon();
    private WebViewFilePicker filePicker;

    /** Script run once in the page after its next load. */
    @Nullable
    private String lastPageJs;

    public WebPageView2(Context context, ConfigurePageRequest.ConfigMessage configMessage, WebBridge bridge) {
        super(context);
        this.configMessage = configMessage;
        this.bridge = bridge;
        if (context instanceof ComponentProvider) {
            Object component = ((ComponentProvider<?>) context).getComponent();
            if (component instanceof WebPageComponent) {
                ((WebPageComponent) component).injectWebPageView2(this);
            }
        }
    }

    /** Builds the views; WebPageView2_ calls it once, right after construction. */
    protected void onViewsReady() {
        webView = new TouchWebView(getContext());
        refreshLayout = new SwipeRefreshLayout(getContext());
        refreshLayout.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(() -> {
            if (shouldEnableReload) {
                webView.reload();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });

        helper.setup(webView, new PageClient());
        webView.setWebChromeClient(new PageChromeClient());
        filePicker = new WebViewFilePicker(activity);
        bridge.attachView(webView);
        configurePageAddon.attach(activity, this);
        applyConfigMessage(configMessage);
    }

    public void load(WebPageModel model) {
        helper.beforeLoad(webView, model.getUrl());
        webView.loadUrl(model.getUrl());
    }

    public void setLastPageJs(@Nullable String js) {
        lastPageJs = js;
    }

    public void applyConfigMessage(@Nullable ConfigurePageRequest.ConfigMessage msg) {
        configurePageAddon.applyConfig(msg);
    }

    /** The files picked for the page's file input; an empty list or a failed pick cancels it. */
    public void onFilePickerResult(int resultCode, List<String> paths) {
        filePicker.onFilePicked(resultCode, paths);
    }

    public void onDestroy() {
        removeAllViews();
        webView.destroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            helper.beforeLoad(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            refreshLayout.setRefreshing(false);
            if (!TextUtils.isEmpty(lastPageJs)) {
                String js = lastPageJs;
                lastPageJs = null;
                view.evaluateJavascript(js, null);
            }
        }
    }

    private class PageChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                         FileChooserParams params) {
            filePicker.pickMultiple(callback, params.getAcceptTypes(),
                    params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
            return true;
        }
    }
}
