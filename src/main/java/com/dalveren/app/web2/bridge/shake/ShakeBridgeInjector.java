package com.dalveren.app.web2.bridge.shake;

import com.dalveren.app.util.shake.ShakeHandler;

/**
 * Writes the shakeHandler field directly, so that field must stay visible to this package.
 */
public final class ShakeBridgeInjector {
    public static void injectHandler(StartShakeModule instance, ShakeHandler shakeHandler) {
        instance.shakeHandler = shakeHandler;
    }
}
