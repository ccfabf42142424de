package com.dalveren.app.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.dalveren.addon.datastore.DataStorePackage;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.data.store.ShareConfigStore;
import com.dalveren.app.data.store.UiStatusStore;
import com.dalveren.app.data.viewmodel.MeCounter;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.services.web.WebPageView3;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.app.web.protocol.SearchConfig;
import com.dalveren.web.sdk.bridge.internal.WebBridge;

/**
 * The page of WebPageActivity: a pull-to-refresh web view with a loading indicator and an error
 * view. WebPageView_ inflates the layout, binds the child views and then calls initViews; the
 * other fields are filled in by the activity's WebPageComponent.
 */
public class WebPageView extends FrameLayout implements WebPageView3 {

    public LoginSession userManager;
    public Activity activity;
    public AlertBar dialogHelper;
    public DataStorePackage dataStore;
    public PageContainerHelper commonPanel;
    public MeCounter meCounter;
    public Navigator utilHelper;
    public PageModel pageModel;
    public LoadingOverlay commonList;
    public ViewLifecycleObserver viewLifecycleObserver;
    public UserInfo userInfo;
    public WebBridge bridge;
    public ShareConfigStore shareConfigStore;
    public UiStatusStore uiStatusStore;

    public TouchWebView webView;
    public WebPageErrorView errorView;
    public FrameLayout contentFrame;
    public View loadingView;
    public SwipeRefreshLayout refreshLayout;

    public final String challengeCode;
    public String title;
    public final SearchConfig searchConfig;
    public String url;
    public String snsStr;
    public boolean detachable;
    public boolean showActionBar = true;

    public WebPageView(Context context, String challengeCode, String title, SearchConfig searchConfig) {
        super(context);
        this.challengeCode = challengeCode;
        this.title = title;
        this.searchConfig = searchConfig;
        inject(context);
    }

    public WebPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.challengeCode = null;
        this.searchConfig = null;
        inject(context);
    }

    private void inject(Context context) {
        if (context instanceof ComponentProvider
                && ((ComponentProvider<?>) context).getComponent() instanceof WebPageComponent) {
            ((WebPageComponent) ((ComponentProvider<?>) context).getComponent()).injectWebPageView(this);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                hideLoading();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    setErrorCode(error.getErrorCode());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setProgress(newProgress);
            }
        });
        errorView.setOnRetryClickListener(v -> reloadPage());
        refreshLayout.setOnRefreshListener(this::reloadPage);
        if (bridge != null) {
            bridge.attachView(webView);
        }
        if (url != null) {
            load();
        }
    }

    private void load() {
        setErrorCode(0);
        webView.loadUrl(url);
    }

    @Override
    public void bindModel(WebPageModel model) {
        this.url = model.getUrl();
        if (webView != null) {
            load();
        }
    }

    /** The URL on screen, or the bound one before the page has started. */
    public String getCurrentUrl() {
        String current = webView != null ? webView.getUrl() : null;
        return current != null ? current : String.valueOf(url);
    }

    /** A newer copy of the page on screen was cached: show it. */
    public void onCacheUpdated(String url) {
        reloadPage();
    }

    /** An Intent result goes to the page's bridge, as a successful result of the request. */
    @Override
    public void handleResult(int requestCode, Object data) {
        if (bridge != null && activity != null && data instanceof Intent) {
            bridge.onActivityResult(activity, requestCode, Activity.RESULT_OK, (Intent) data);
        }
    }

    @Override
    public void postMessage(String type, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", data);
        evaluateScript("window.postMessage(" + message + ", '*')", null);
    }

    /** Runs the script on the page; with data, the script is called with it as its argument. */
    @Override
    public void evaluateScript(String script, JsonObject data) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(data == null ? script : script + "(" + data + ")", null);
    }

    @Override
    public void setShowActionBar(boolean show) {
        this.showActionBar = show;
    }

    @Override
    public void onShowView() {
        if (webView != null) {
            webView.onResume();
        }
        if (bridge != null) {
            bridge.onShowView();
        }
    }

    @Override
    public void onHideView() {
        if (webView != null) {
            webView.onPause();
        }
        if (bridge != null) {
            bridge.onHideView();
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public void setProgress(int newProgress) {
        if (newProgress >= 100) {
            hideLoading();
        } else {
            showLoading();
        }
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public View getWebPageView() {
        return this;
    }

    @Override
    public void reloadPage() {
        if (webView == null) {
            return;
        }
        setErrorCode(0);
        if (webView.getUrl() != null) {
            webView.reload();
        } else if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSnsStr(String sns) {
        this.snsStr = sns;
    }

    /** A code other than 0 replaces the page with the error view; 0 shows the page again. */
    @Override
    public void setErrorCode(int globalErrorCode) {
        if (errorView == null) {
            return;
        }
        if (globalErrorCode != 0) {
            hideLoading();
            errorView.refreshErrorState();
            errorView.setVisibility(View.VISIBLE);
            contentFrame.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            contentFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    @Override
    public void setDetachable(boolean detachable) {
        this.detachable = detachable;
    }

    /** Frees the page when it leaves the window, unless it may be attached again later. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!detachable && bridge != null) {
            bridge.onDestroy();
        }
    }
}
