/*
 * Abstract source of bridges. The modules here return anonymous subclasses that capture a host
 * Context.
 */
package com.dalveren.sz.livechat.addon.common;

import java.util.List;

public abstract class BridgeProvider {
    public abstract List<CommonBridge<?, ?>> getBridges();
}
