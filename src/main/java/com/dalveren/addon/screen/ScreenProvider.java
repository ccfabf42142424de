/*
 * Connects one DeviceScreenProviderImpl to both the React Native and web bridge layers.
 * createReactPackage yields a package with a single RNDeviceScreenModule and no view managers.
 * createWebModules yields a provider whose list holds a single DeviceScreenAutoLockBridge for the
 * given context. Both modules receive the same screenImpl created with this provider, so React and
 * web calls act on one object.
 */
package com.dalveren.addon.screen;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.screen.bridge.react.RNDeviceScreenModule;
import com.dalveren.addon.screen.bridge.web.DeviceScreenAutoLockBridge;
import com.dalveren.addon.screen.impl.DeviceScreenProviderImpl;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public class ScreenProvider {
    /**
     * Created once per ScreenProvider and shared by every module it builds.
     */
    public final DeviceScreenProviderImpl screenImpl = new DeviceScreenProviderImpl();

    public ReactPackage createReactPackage() {
        return new ReactPackage() {
            @Override
            @Nonnull
            public List<NativeModule> createNativeModules(@Nonnull ReactApplicationContext reactContext) {
                // Each call builds a new module around the shared screenImpl; the singleton list
                // cannot be modified.
                return Collections.singletonList(
                        new RNDeviceScreenModule(reactContext, screenImpl)
                );
            }

            @Nonnull
            @Override
            public List<ViewManager> createViewManagers(@Nonnull ReactApplicationContext reactContext) {
                return Collections.emptyList();
            }
        };
    }

    public BridgeModuleProvider createWebModules(final Context context) {
        return new BridgeModuleProvider() {
            @Nonnull
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // Each getModules call builds a new bridge using the context captured by
                // createWebModules.
                return Collections.singletonList(
                        new DeviceScreenAutoLockBridge(context, screenImpl)
                );
            }
        };
    }
}
