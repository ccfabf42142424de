package com.dalveren.app.ui.webview;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.dagger.ActivityComponentImpl2;
import com.dalveren.app.dagger.WebBridgeModule2;
import com.dalveren.app.dagger.WebPageComponent;
import com.dalveren.app.data.viewmodel.WebPageModel;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.web.protocol.SearchConfig;
import com.dalveren.web.sdk.bridge.internal.WebBridge;

import java.lang.ref.WeakReference;

/**
 * Web page screen. WebPageActivity_ fills the extra fields from the intent before onCreate; the
 * page itself is a WebPageView.
 */
public class WebPageActivity extends BaseActionActivity implements ComponentProvider<WebPageComponent> {

    /** The screen that showed its page last, for notifyPageEnd. */
    private static WeakReference<WebPageActivity> current = new WeakReference<>(null);

    public String url;
    public String title;
    public int pageType;
    public String source;
    public String fallbackUrl;
    public boolean fullScreen;
    public String authToken;
    public String tag;
    public String subtitle;
    public String payload;
    /** The options the web page builder sets for the page, read by WebPageActivity_. */
    public String resultKey;
    public boolean hideToolbar;
    public String pageTypeName;
    public String tabs;
    public String tabRightButton;
    public String popUpForBackButton;
    public boolean presentModal;
    public String preloadKey;
    public boolean payBackRefresh;
    public String sendData;
    public String payToImgpay;
    public int payUseNativeWebHeader;
    public boolean hasShop;
    public String breathStatusUrl;
    public String extraSource;

    public FilePickerPlugin filePicker;
    public UiEventBusHelper uiEventBusHelper;
    public WebBridge webBridge;

    public WebPageView pageView;
    public WebPageComponent component;

    /** The page of the current web screen has ended loading: its loading indicator goes. */
    public static void notifyPageEnd() {
        WebPageActivity activity = current.get();
        if (activity != null && activity.pageView != null) {
            activity.pageView.hideLoading();
        }
    }

    @Override
    public WebPageComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent component) {
        this.component = ActivityComponentImpl2.builder()
                .userComponent(component)
                .activityModule(new ActivityModule(this))
                .webBridgeModule(new WebBridgeModule2(this))
                .build();
        this.component.injectWebPageActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        url = MicroStoreUrlUtil.appendMobileParams(url);
        MicroStoreUrlUtil.monitorWrongSiteUrl(url);
        pageView = WebPageView_.build(this, "", title, new SearchConfig());
        pageView.bindModel(new WebPageModel(url));
        setContent(pageView);
        pageView.setShowActionBar(!hideToolbar);
        if (hideToolbar && actionBar() != null) {
            actionBar().setVisibility(android.view.View.GONE);
        }
        current = new WeakReference<>(this);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        current = new WeakReference<>(this);
        if (pageView != null) {
            pageView.onShowView();
        }
    }

    @Override
    public void onPause() {
        if (pageView != null) {
            pageView.onHideView();
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (filePicker != null) {
            filePicker.getManager().onActivityResult(this, requestCode, resultCode, data);
        }
        if (webBridge != null) {
            webBridge.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (webBridge != null && webBridge.onBackPressed()) {
            return;
        }
        if (pageView != null && pageView.getWebView() != null && pageView.getWebView().canGoBack()) {
            pageView.getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Lets a web page view be built outside a web screen: it reaches the web page component of
     * the context it wraps, when that context has one.
     */
    public static class WrappedContext extends ContextWrapper implements ComponentProvider<Object> {

        public WrappedContext(Context base) {
            super(base);
        }

        @Override
        public Object getComponent() {
            Context base = getBaseContext();
            return base instanceof ComponentProvider ? ((ComponentProvider<?>) base).getComponent() : null;
        }
    }
}
