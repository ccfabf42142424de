package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates ICImageModule1 instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class ICImageModule1_ extends ICImageModule1 {

    private ICImageModule1_(Context context) {
        super(context);
    }

    public static ICImageModule1_ getInstance_(Context context) {
        return new ICImageModule1_(context);
    }
}
