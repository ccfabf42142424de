/*
 * Wraps one NotifyProvider and exposes it to React Native and the WebView bridge.
 * getReactNativePackage yields a package with a single RNNotifyModule over the provider and no
 * view managers. getWebBridgePackage yields a package with a single NotifyWebBridge bound to the
 * given Context. The provider field is private, so subclasses and callers reach it only through
 * getProvider.
 */
package com.dalveren.addon.notify.bridge;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.notify.bridge.react.RNNotifyModule;
import com.dalveren.addon.notify.bridge.web.NotifyWebBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.List;


public abstract class NotifyBridgeHost {
    private final NotifyProvider provider;

    public NotifyBridgeHost(NotifyProvider provider) {
        this.provider = provider;
    }

    public final NotifyProvider getProvider() {
        return this.provider;
    }

    public ReactPackage getReactNativePackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                return java.util.Collections.singletonList(new RNNotifyModule(reactContext, getProvider()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return java.util.Collections.emptyList();
            }
        };
    }

    /**
     * The context is captured by the anonymous package, and each getModules call builds a fresh
     * NotifyWebBridge with it.
     */
    public WebBridgePackage getWebBridgePackage(final Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                return java.util.Collections.singletonList(new NotifyWebBridge(context, getProvider()));
            }
        };
    }
}
