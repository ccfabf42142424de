package com.ixtefen.library.reactshadow;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Gives React screens a view that draws the iOS-style shadow props (shadowColor, shadowOffset,
 * shadowOpacity, shadowRadius) on Android, where RN itself only has elevation.
 */
public class ShadowReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new ShadowViewManager());
    }
}
