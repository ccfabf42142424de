/*
 * Final subclass of the navigateapprl addon with the same simple name. It passes the
 * NavigateAppRlHandler to the parent constructor.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.navigateapprl.NavigateAppRlHandler;

public final class NavigateAppRlAddon extends com.dalveren.sz.livechat.addon.navigateapprl.NavigateAppRlAddon {
    public NavigateAppRlAddon(NavigateAppRlHandler listener) {
        super(listener);
    }
}
