package com.dalveren.app.web2.bridge.shake;

import com.dalveren.app.util.shake.ShakeHandler;

/**
 * Writes the shakeHandler field directly, so that field must stay visible to this package.
 */
public final class ShakeSensorBridgeInjector {
    public static void injectHandler(ShakeStatusModule instance, ShakeHandler shakeHandler) {
        instance.shakeHandler = shakeHandler;
    }
}
