package com.dalveren.sz.livechatcontainer.manager;

import android.app.Activity;
import android.webkit.WebView;

import com.dalveren.sz.livechatcontainer.DefaultWebPageView;

/**
 * WebPageManager : base class holding the current web page view.<br>
 */
public abstract class WebPageManager {

    public DefaultWebPageView webPageView;

    /**
     * WebPage ~ WebView.<br>
     *
     * @return WebPage <br>
     */
    public final DefaultWebPageView getWebPageView() {
        return webPageView;
    }

    /**
     * This setter is not final, so a subclass may intercept the assignment of the page view.
     */
    public void setWebPageView(DefaultWebPageView webPageView) {
        this.webPageView = webPageView;
    }

    /**
     * WebPage ~ WebView.<br>
     *
     * @return WebView
     */
    public final WebView getWebView() {
        // Both getters return null until a page view has been set, so callers must check.
        if (webPageView != null) {
            return webPageView.getView();
        }
        return null;
    }

    /**
     * WebPage ~ Activity.<br>
     *
     * @return Activity
     */
    public final Activity getActivity() {
        if (webPageView != null) {
            return webPageView.getActivity();
        }
        return null;
    }
}
