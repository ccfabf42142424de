/*
 * Registered with ARouter under a path, and serves callers that only know the IWeb interface. It
 * forwards page lifecycle hooks to static helpers of the web classes and builds web page views.
 * onPageStart installs the shared user-agent provider for WebPopupView, while onPageEnd and
 * refresh each delegate to a single static call.
 */
package com.dalveren.app.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.web.IWeb;
import com.dalveren.app.services.web.WebPageView3;
import com.dalveren.app.ui.webview.WebPageActivity;
import com.dalveren.app.ui.webview.WebPageUtils;
import com.dalveren.app.ui.webview.WebPageView_;
import com.dalveren.app.web.UserAgentProvider;
import com.dalveren.app.web.protocol.SearchConfig;
import com.dalveren.webpopup.WebPopupView;

@Route(path = "/web/WebServiceImpl")
public class WebServiceImpl implements IWeb {

    @Override
    public void init(Context context) {

    }

    @Override
    public void onPageStart() {
        WebPopupView.setUserAgentProvider(UserAgentProvider.INSTANCE);
    }

    @Override
    public void onPageEnd() {
        WebPageActivity.notifyPageEnd();
    }

    @Override
    public void refresh() {
        WebPageUtils.refresh();
    }

    @Override
    public WebPageView3 createWebPageView(@NonNull Context context) {
        // The given context is wrapped in WebPageActivity.WrappedContext first, and the view is
        // built with two empty strings and a new SearchConfig.
        return WebPageView_.build(new WebPageActivity.WrappedContext(context), "", "", new SearchConfig());
    }
}
