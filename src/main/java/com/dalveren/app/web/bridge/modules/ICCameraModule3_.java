package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates ICCameraModule3 instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class ICCameraModule3_ extends ICCameraModule3 {

    private ICCameraModule3_(Context context) {
        super(context);
    }

    public static ICCameraModule3_ getInstance_(Context context) {
        return new ICCameraModule3_(context);
    }
}
