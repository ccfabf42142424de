/*
 * Final subclass of the location addon with the same simple name. The LocationHandler and the
 * PermissionRequester pass to the parent constructor in that order.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.location.LocationHandler;
import com.dalveren.sz.livechat.addon.permission.PermissionRequester;

public final class LocationAddon extends com.dalveren.sz.livechat.addon.location.LocationAddon {
    public LocationAddon(LocationHandler handler, PermissionRequester requester) {
        super(handler, requester);
    }
}
