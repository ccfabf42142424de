package com.dalveren.sdk.modules.ui.react;

import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

/**
 * A ReactHost that also keeps the module helpers its React view registers by key.
 */
public interface ReactViewHandler extends ReactHost {

    void putHelper(String key, ReactBaseModuleHelper helper);
}
