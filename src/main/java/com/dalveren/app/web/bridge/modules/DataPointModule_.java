package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates DataPointModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class DataPointModule_ extends DataPointModule {

    private DataPointModule_(Context context) {
        super(context);
    }

    public static DataPointModule_ getInstance_(Context context) {
        return new DataPointModule_(context);
    }
}
