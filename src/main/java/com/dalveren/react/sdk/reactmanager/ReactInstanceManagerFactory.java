package com.dalveren.react.sdk.reactmanager;

import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.debug.DebugManager;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.common.LifecycleState;

/**
 * Builds the ReactInstanceManager of a runtime: the app's packages, the common bundle as the
 * script to start with (the "index" module of the app's dev server in debug mode), and the SDK's exception
 * handler outside debug mode.
 */
final class ReactInstanceManagerFactory {

    private ReactInstanceManagerFactory() {
    }

    @NonNull
    static ReactInstanceManager create(@NonNull ReactRuntime runtime) {
        ReactSDK sdk = ReactSDK.INSTANCE;
        boolean debug = runtime.isEnableDebugMode();
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(sdk.getContext())
                .addPackages(sdk.getReactInterface().getReactPackages())
                .setUseDeveloperSupport(debug)
                .setRequireActivity(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
        if (debug) {
            // React Native's dev support reads the dev server address from this preference.
            PreferenceManager.getDefaultSharedPreferences(sdk.getContext()).edit()
                    .putString("debug_http_host", DebugManager.INSTANCE.getIP(runtime.getAppRecord().getName()))
                    .apply();
            builder.setJSMainModulePath("index");
        } else {
            builder.setJSBundleFile(ReactManagerService.get().getCommonBundlePath());
            if (sdk.getExceptionHandler() != null) {
                builder.setJSExceptionHandler(sdk.getExceptionHandler());
            }
        }
        return builder.build();
    }
}
