package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates FacebookConnectAccountModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class FacebookConnectAccountModule_ extends FacebookConnectAccountModule {

    private FacebookConnectAccountModule_(Context context) {
        super(context);
    }

    public static FacebookConnectAccountModule_ getInstance_(Context context) {
        return new FacebookConnectAccountModule_(context);
    }
}
