package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates ICImageModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class ICImageModule_ extends ICImageModule {

    private ICImageModule_(Context context) {
        super(context);
    }

    public static ICImageModule_ getInstance_(Context context) {
        return new ICImageModule_(context);
    }
}
