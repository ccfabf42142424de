package com.dalveren.addon.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.datastore.bridge.react.RNDataStoreModule;
import com.dalveren.addon.datastore.bridge.web.SaveDataBridge;
import com.dalveren.addon.datastore.impl.PrefsStorageProvider;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.Collections;
import java.util.List;

/**
 * Shares one StorageProvider between the React Native module and the web bridge.
 */
public class DataStorePackage {
    private final StorageProvider provider;

    public DataStorePackage(StorageProvider provider) {
        this.provider = provider;
    }

    public DataStorePackage(SharedPreferences prefs) {
        this(new PrefsStorageProvider(prefs));
    }

    public StorageProvider getProvider() {
        return provider;
    }

    public ReactPackage getReactNativePackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                return Collections.singletonList(new RNDataStoreModule(context, provider));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext context) {
                return Collections.emptyList();
            }
        };
    }

    public WebBridgePackage getWebBridgePackage(final Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                return Collections.singletonList(new SaveDataBridge(context, provider));
            }
        };
    }
}
