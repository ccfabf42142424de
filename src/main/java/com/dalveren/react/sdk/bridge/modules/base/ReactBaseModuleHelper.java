package com.dalveren.react.sdk.bridge.modules.base;

/**
 * Base of the per-page helpers that React modules keep on their host (see IReactHost.putHelper).
 */
public class ReactBaseModuleHelper {
}
