package com.dalveren.react.sdk.bridge.modules.base;

/**
 * The SDK's name for the page lifecycle callbacks a helper receives; the same type as the app's
 * HelperLifecycleListener, so hosts forward to either.
 */
public interface HelperLifecycleListener extends com.dalveren.app.react.util.HelperLifecycleListener {
}
