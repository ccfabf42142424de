package com.dalveren.react.addon.log;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.logger.Logger;
import com.dalveren.addon.logger.LoggerHost;

import java.util.List;

/**
 * Wraps the package built by LoggerHost. When native modules are created, a ReactLogger2 receives
 * the React context that its log prefix is read from.
 */
public class LoggerReactPackage extends LoggerHost {

    public final Logger logger2;

    public LoggerReactPackage(Logger logger) {
        super(logger);
        logger2 = logger;
    }

    @NonNull
    @Override
    public ReactPackage createReactPackage() {
        ReactPackage base = super.createReactPackage();
        return new ReactPackage() {
            @NonNull
            @Override
            public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
                // Only ReactLogger2 accepts a context; any other Logger passes through unchanged.
                // The context is set before delegating, so it is already in place when the base
                // package builds its modules.
                if (logger2 instanceof ReactLogger2) {
                    ((ReactLogger2) logger2).setReactContext(reactContext);
                }
                return base.createNativeModules(reactContext);
            }

            @NonNull
            @Override
            public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
                // View managers come from the base package unchanged.
                return base.createViewManagers(reactContext);
            }
        };
    }
}
