/*
 * Exposes a file-downloader backend, supplied as a FileDownloaderFactory, to React Native and to
 * the web bridge. The React package hands the factory itself to a single native module and
 * registers no view managers. The web package calls the factory once per getModules call to build
 * the provider for its single DownloadFileBridge.
 */
package com.dalveren.addon.filedownloader;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.filedownloader.FileDownloaderProvider.FileDownloaderFactory;
import com.dalveren.addon.filedownloader.bridge.react.RNFileDownloaderModule;
import com.dalveren.addon.filedownloader.bridge.web.DownloadFileBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.ArrayList;
import java.util.List;

public abstract class FileDownloaderAddon {
    private final FileDownloaderFactory factory;

    public FileDownloaderAddon(final FileDownloaderFactory factory) {
        this.factory = factory;
    }

    /**
     * Calls factory.init on every invocation and keeps no result, so whether callers share a
     * provider depends on the factory.
     */
    public final FileDownloaderProvider getProvider(Context context) {
        return factory.init(context);
    }

    public ReactPackage getReactNativePackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                ArrayList<NativeModule> nativeModules = new ArrayList<>();
                nativeModules.add(new RNFileDownloaderModule(reactContext, factory));
                return nativeModules;
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return new ArrayList<>();
            }
        };
    }

    public WebBridgePackage getWebBridgePackage(Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                // Double-brace initialization: this builds an anonymous ArrayList subclass whose
                // instance initializer adds the one bridge.
                return new ArrayList<BridgeModule<?, ?>>() {{
                    add(new DownloadFileBridge(context, factory.init(context)));
                }};
            }
        };
    }
}
