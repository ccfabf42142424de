/*
 * Wraps one LayoutInspector and exposes it to both React Native and the WebView bridge.
 * createReactPackage returns a package whose only native module is an RNLayoutInspectorModule
 * built on the inspector, with no view managers. createWebBridgePackage returns a package whose
 * only module is an InspectLayoutBridge bound to the given Context. Both read the inspector
 * through getInspector whenever a module list is built, so every module created shares the one
 * inspector passed to the constructor.
 */
package com.dalveren.addon.layoutinspector;

import android.content.Context;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ViewManager;
import com.dalveren.addon.layoutinspector.bridge.react.RNLayoutInspectorModule;
import com.dalveren.addon.layoutinspector.bridge.web.InspectLayoutBridge;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.internal.WebBridgePackage;

import java.util.List;


public abstract class LayoutInspectorHost {
    public final LayoutInspector inspector;

    public LayoutInspectorHost(LayoutInspector inspector) {
        this.inspector = inspector;
    }

    public final LayoutInspector getInspector() {
        return this.inspector;
    }

    /**
     * Creates a React native package for the layout inspector module.
     * @return React Native package
     */
    public ReactPackage createReactPackage() {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
                // singletonList gives an immutable one-element list, so callers cannot add further
                // modules to it.
                return java.util.Collections.singletonList(new RNLayoutInspectorModule(reactContext, getInspector()));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
                return java.util.Collections.emptyList();
            }
        };
    }

    /**
     * Creates a WebView bridge package for the layout inspector module.
     * @return WebView bridge package
     */
    public WebBridgePackage createWebBridgePackage(Context context) {
        return new WebBridgePackage() {
            @Override
            public List<BridgeModule<?, ?>> getModules() {
                return java.util.Collections.singletonList(new InspectLayoutBridge(context, getInspector()));
            }
        };
    }
}
