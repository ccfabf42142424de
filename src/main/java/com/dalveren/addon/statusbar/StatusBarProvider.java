/*
 * Abstract base that shares one StatusBarController between React Native and web bridges. The
 * controller is fixed at construction and returned by getStatusBarController. createReactPackage
 * builds a package with a single RNStatusBarModule and no view managers. createWebModules builds a
 * provider with a single ConfigureStatusBarStyleBridge bound to the given context. Each call
 * creates new module instances, but all of them use the same controller.
 */
package com.dalveren.addon.statusbar;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.statusbar.bridge.react.RNStatusBarModule;
import com.dalveren.addon.statusbar.bridge.web.ConfigureStatusBarStyleBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider;

import java.util.Collections;
import java.util.List;

public abstract class StatusBarProvider {

    @SuppressWarnings(value = "WeakerAccess")
    @NonNull
    public final StatusBarController getStatusBarController() {
        return this.statusBarController;
    }

    public ReactPackage createReactPackage() {
        return new ReactPackage() {

            @NonNull
            @Override
            public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
                // Kotlin's arrayListOf returns a mutable ArrayList holding the single new module.
                return kotlin.collections.CollectionsKt.arrayListOf(
                    new RNStatusBarModule(reactApplicationContext, getStatusBarController()));
            }

            @NonNull
            @Override
            public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
                return Collections.emptyList();
            }
        };
    }

    public BridgeModuleProvider createWebModules(final Context context) {
        return new BridgeModuleProvider() {
            @NonNull
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // A new bridge is built on each getModules call, using the context captured when
                // the provider was created.
                return kotlin.collections.CollectionsKt.arrayListOf(
                    new ConfigureStatusBarStyleBridge(context, getStatusBarController()));
            }
        };
    }

    /**
     * Final and assigned once in the constructor; the anonymous classes read it through
     * getStatusBarController whenever they create a module.
     */
    public final StatusBarController statusBarController;

    public StatusBarProvider(@NonNull StatusBarController statusBarController) {
        // There is no runtime null check; @NonNull is only an annotation, so a null controller
        // would reach the modules unchanged.
        this.statusBarController = statusBarController;
    }
}
