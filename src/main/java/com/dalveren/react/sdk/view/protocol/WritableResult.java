package com.dalveren.react.sdk.view.protocol;

import com.facebook.react.bridge.WritableMap;

/**
 * A result that a native view sends to scripts as a map.
 */
public interface WritableResult {

    WritableMap getWritableMap();
}
