/*
 * Declares the injection entry points for the web page screens and their helpers. It inherits the
 * contracts of the four interfaces it extends and adds one void method for each target type, whose
 * implementation injects into the object passed in. Each method takes one concrete class, so a
 * caller must use the method that matches the object it holds.
 */
package com.dalveren.app.dagger;

import com.dalveren.app.activity.ActivityComponent;
import com.dalveren.app.helper.BottomSheetClient;
import com.dalveren.app.ui.common.CommonView;
import com.dalveren.app.ui.webview.WebPageActivity;
import com.dalveren.app.ui.webview.WebPageView;
import com.dalveren.app.ui.webview.WebViewFilePicker;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageActivity;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageLayout;
import com.dalveren.app.web.bridge.WebBridgeInjector;
import com.dalveren.app.web2.WebPageActivity2;
import com.dalveren.app.web2.WebPageView2;
import com.dalveren.app.web2.bridge.WebBridgeSdkInjector;

public interface WebPageComponent extends ActivityComponent, BottomSheetClient.Injector, WebBridgeInjector, WebBridgeSdkInjector
{
    void injectWebPageView(WebPageView webpageview);

    void injectWebPageView2(WebPageView2 webpageview2);

    /**
     * The public abstract modifiers are redundant on interface methods, so these declarations
     * behave the same as the two above.
     */
    public abstract void injectCommonView(CommonView commonview);

    public abstract void injectSimpleWebPageView(SimpleWebPageLayout simplewebpagelayout);

    public abstract void injectWebPageActivity(WebPageActivity webpageactivity);

    /**
     * Named injectWebView, but it accepts a WebViewFilePicker; the parameter type decides what may
     * be passed.
     */
    public abstract void injectWebView(WebViewFilePicker webviewfilepicker);

    public abstract void injectWebPageActivity2(WebPageActivity2 webpageactivity2);

    public abstract void injectSimpleWebPageActivity(SimpleWebPageActivity simplewebpageactivity);
}
