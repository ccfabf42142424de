/*
 * Final subclass of the navigate addon with the same simple name. It forwards its NavigateHandler
 * to the parent.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.navigate.NavigateHandler;

public final class NavigateAddon extends com.dalveren.sz.livechat.addon.navigate.NavigateAddon {
    public NavigateAddon(NavigateHandler listener) {
        super(listener);
    }
}
