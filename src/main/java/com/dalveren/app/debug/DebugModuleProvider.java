/*
 * Gives a React Native bridge its native modules for an application context; as written, the
 * method returns null instead of a list.
 */
package com.dalveren.app.debug;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class DebugModuleProvider {

    public static List<NativeModule> createNativeModules(
        @NonNull ReactApplicationContext reactContext) {
        return null;
    }
}
