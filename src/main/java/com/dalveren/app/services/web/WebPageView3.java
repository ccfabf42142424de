/*
 * Declares the contract of a web page view. It binds a WebPageModel and passes messages and
 * scripts with Gson JSON payloads. It shows or hides loading, refresh and the action bar, and it
 * handles navigation and reload. It also gives access to the underlying WebView and its host View.
 */
package com.dalveren.app.services.web;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.dalveren.app.data.viewmodel.WebPageModel;

public interface WebPageView3 {
    void bindModel(WebPageModel model);

    /**
     * The result data is an untyped Object, so implementations must check its type themselves.
     */
    void handleResult(int requestCode, Object data);

    void postMessage(String type, JsonObject data);

    void evaluateScript(String script, JsonObject data);

    void setShowActionBar(boolean show);

    void onShowView();

    void onHideView();

    void setTitle(String title);

    void setProgress(int newProgress);

    WebView getWebView();

    View getWebPageView();

    void reloadPage();

    void goBack();

    void hideLoading();

    void setSnsStr(String sns);

    void setErrorCode(int globalErrorCode);

    void showLoading();

    /**
     * The listener comes from SwipeRefreshLayout, and setRefreshEnabled controls whether
     * pull-to-refresh can fire it.
     */
    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);

    void setRefreshEnabled(boolean enabled);

    void setDetachable(boolean detachable);
}
