package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates ZenbeDexModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class ZenbeDexModule_ extends ZenbeDexModule {

    private ZenbeDexModule_(Context context) {
        super(context);
    }

    public static ZenbeDexModule_ getInstance_(Context context) {
        return new ZenbeDexModule_(context);
    }
}
