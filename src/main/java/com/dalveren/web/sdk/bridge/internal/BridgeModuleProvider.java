/*
 * Gives a list of bridge modules to register on a WebBridge; each add-on makes one for its web
 * handlers.
 */
package com.dalveren.web.sdk.bridge.internal;

import java.util.List;

public abstract class BridgeModuleProvider {

  public abstract List<BridgeModule<?, ?>> getModules();
}
