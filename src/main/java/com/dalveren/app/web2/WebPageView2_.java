package com.dalveren.app.web2;

import android.content.Context;

import com.dalveren.web.sdk.bridge.internal.WebBridge;
import com.dalveren.web.sdk.bridge.protocol.configurepage.ConfigurePageRequest;

/**
 * Builds a WebPageView2 with its views ready.
 */
public final class WebPageView2_ extends WebPageView2 {

    private WebPageView2_(Context context, ConfigurePageRequest.ConfigMessage configMessage, WebBridge bridge) {
        super(context, configMessage, bridge);
    }

    public static WebPageView2 build(Context context, ConfigurePageRequest.ConfigMessage configMessage,
                                     WebBridge bridge) {
        WebPageView2_ view = new WebPageView2_(context, configMessage, bridge);
        view.onViewsReady();
        return view;
    }
}
