/*
 * Exposes one ToastProvider to two hosts. getReactNativePackage wraps it in a React Native package
 * with a single RNToastModule, and getWebBridgePackage wraps it in a web bridge package with a
 * single ShowToastBridge. Both modules share the same provider instance, so a toast from either
 * side goes through the same display logic.
 */
package com.dalveren.addon.toast;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.toast.bridge.react.RNToastModule;
import com.dalveren.addon.toast.bridge.web.ShowToastBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.Collections;
import java.util.List;

public abstract class ToastPackageFactory {
    /**
     * Read each time a module is created, so replacing it affects only modules built afterwards.
     */
    public ToastProvider provider;

    public ToastPackageFactory(ToastProvider provider) {
        this.provider = provider;
    }

    public ReactPackage getReactNativePackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                // A new module is built for every React context the host passes in.
                return Collections.singletonList(new RNToastModule(context, provider));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext context) {
                // Toasts are shown by native code, so no view managers are registered.
                return Collections.emptyList();
            }
        };
    }

    public WebBridgePackage getWebBridgePackage(final Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // The context is captured when the package is made and reused by every
                // ShowToastBridge it creates.
                return Collections.singletonList(new ShowToastBridge(context, provider));
            }
        };
    }
}
