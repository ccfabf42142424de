package com.dalveren.app.web.bridge.modules;

import android.content.Context;

/**
 * Creates SaveMediaToDeviceAlbumModule instances for the web bridge registry (getInstance_ gives a new one per call).
 */
public final class SaveMediaToDeviceAlbumModule_ extends SaveMediaToDeviceAlbumModule {

    private SaveMediaToDeviceAlbumModule_(Context context) {
        super(context);
    }

    public static SaveMediaToDeviceAlbumModule_ getInstance_(Context context) {
        return new SaveMediaToDeviceAlbumModule_(context);
    }
}
