/*
 * React helper that creates a BiometricAuthApi from the factory once the host's Activity is known,
 * and drops it on destroy. The provider stays null before onInit, after onDestroy, and when onInit
 * finds no host or no Activity, so callers of getProvider must handle null.
 */
package com.dalveren.addon.biometricauth.bridge.react;

import android.app.Activity;

import com.dalveren.addon.biometricauth.BiometricAuthApi;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.HelperLifecycleListener;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

public final class BiometricAuthReactHelper extends ReactBaseModuleHelper
        implements HelperLifecycleListener {

    public final IReactHost host;
    public final BiometricAuthApi.Factory providerFactory;
    /**
     * Public and mutable; onInit replaces it each time it runs with an Activity, and onDestroy
     * clears it.
     */
    public BiometricAuthApi provider;

    public BiometricAuthReactHelper(IReactHost host, BiometricAuthApi.Factory providerFactory) {
        this.host = host;
        this.providerFactory = providerFactory;
    }

    public final BiometricAuthApi getProvider() {
        return this.provider;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        provider = null;
    }

    @Override
    public void onInit() {
        IReactHost reactHost = this.host;
        if (reactHost != null) {
            Activity activity = reactHost.getContext();
            if (activity != null) {
                provider = providerFactory.create(activity);
            }
        }
    }
}
