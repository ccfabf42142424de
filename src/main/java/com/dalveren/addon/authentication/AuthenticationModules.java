/*
 * Wraps one AuthenticationProvider and hands it to two hosts: a React Native package with a single
 * login native module and no view managers, and a web bridge provider with logout and login
 * modules. Every factory call builds fresh module instances, but all of them share the same
 * provider, so login state lives only in that provider.
 */
package com.dalveren.addon.authentication;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.authentication.bridge.react.RNLoginModule;
import com.dalveren.addon.authentication.bridge.web.WebLoginBridge;
import com.dalveren.addon.authentication.bridge.web.WebLogoutBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class AuthenticationModules {

    public final AuthenticationProvider provider;

    public AuthenticationModules(AuthenticationProvider provider) {
        this.provider = provider;
    }

    public final AuthenticationProvider getProvider() { return this.provider; }

    public ReactPackage createReactPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // React Native calls this once per ReactApplicationContext; getProvider reads the
                // outer field, so every module built here shares the one provider.
                return CollectionsKt.arrayListOf(new RNLoginModule(reactContext, getProvider()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return CollectionsKt.emptyList();
            }
        };
    }

    public BridgeModuleProvider createWebBridges(Context context) {
        return new BridgeModuleProvider() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // Logout is listed before login, and each getModules call returns new bridge
                // objects bound to the given context.
                return CollectionsKt.arrayListOf(
                    new WebLogoutBridge(context, getProvider()),
                    new WebLoginBridge(context, getProvider())
                );
            }
        };
    }
}
