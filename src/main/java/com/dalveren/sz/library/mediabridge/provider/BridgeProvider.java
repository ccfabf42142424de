/*
 * Factory that wraps an Activity in a new ModuleProvider on every call, so each caller gets
 * providers bound to its own Activity.
 */
package com.dalveren.sz.library.mediabridge.provider;

import android.app.Activity;

import com.dalveren.web.sdk.bridge.internal.BridgeModuleProvider;

public final class BridgeProvider {
    public BridgeModuleProvider create(Activity activity) {
        return new ModuleProvider(activity);
    }
}
