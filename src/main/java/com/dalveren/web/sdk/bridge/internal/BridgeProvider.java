/*
 * Gives the live chat add-ons' bridges (CommonBridge modules) to register on a WebBridge.
 */
package com.dalveren.web.sdk.bridge.internal;

import com.dalveren.sz.livechat.addon.common.CommonBridge;

import java.util.List;

public abstract class BridgeProvider {

  public abstract List<CommonBridge<?, ?>> getBridges();
}
