package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates FacebookConnectStatusModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class FacebookConnectStatusModule_ extends FacebookConnectStatusModule {

    private FacebookConnectStatusModule_(Context context) {
        super(context);
    }

    public static FacebookConnectStatusModule_ getInstance_(Context context) {
        return new FacebookConnectStatusModule_(context);
    }
}
