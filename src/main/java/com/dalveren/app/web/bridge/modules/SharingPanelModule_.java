package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates SharingPanelModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class SharingPanelModule_ extends SharingPanelModule {

    private SharingPanelModule_(Context context) {
        super(context);
    }

    public static SharingPanelModule_ getInstance_(Context context) {
        return new SharingPanelModule_(context);
    }
}
