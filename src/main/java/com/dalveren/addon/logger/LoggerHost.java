/*
 * Wraps one Logger and makes it reachable from React Native and the WebView bridge.
 * createReactPackage builds a package with a single RNLoggerModule over the logger and no view
 * managers. createWebBridgePackage builds a package with a single LogBridge bound to the passed
 * Context. Each package reads the logger through getLogger when its module list is requested, so
 * all modules share the one Logger given to the constructor.
 */
package com.dalveren.addon.logger;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.logger.bridge.react.RNLoggerModule;
import com.dalveren.addon.logger.bridge.web.LogBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.List;


public abstract class LoggerHost {
    public final Logger logger;

    public LoggerHost(Logger logger) {
        this.logger = logger;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    /**
     * Creates a React native package for the logger module.
     * @return React Native package
     */
    public ReactPackage createReactPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                return java.util.Collections.singletonList(new RNLoggerModule(reactContext, getLogger()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return java.util.Collections.emptyList();
            }
        };
    }

    /**
     * Creates a WebView bridge package for the logger module.
     * @return WebView bridge package
     */
    public WebBridgePackage createWebBridgePackage(Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // A new LogBridge is created on each getModules call, and only the Logger is
                // shared between them.
                return java.util.Collections.singletonList(new LogBridge(context, getLogger()));
            }
        };
    }
}
