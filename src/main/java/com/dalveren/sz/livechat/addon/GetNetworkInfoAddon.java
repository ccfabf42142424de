/*
 * Final subclass of the getnetworkinfo addon with the same simple name, so the parent is fully
 * qualified. It forwards its handler.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.getnetworkinfo.GetNetworkInfoApi;

public final class GetNetworkInfoAddon extends com.dalveren.sz.livechat.addon.getnetworkinfo.GetNetworkInfoAddon {
    public GetNetworkInfoAddon(GetNetworkInfoApi handler) {
        super(handler);
    }
}
