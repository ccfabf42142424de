/*
 * Final subclass of the popwebview addon with the same simple name. It forwards its
 * PopWebViewHandler to the parent.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.popwebview.PopWebViewHandler;

public final class PopWebViewAddon extends com.dalveren.sz.livechat.addon.popwebview.PopWebViewAddon {
    public PopWebViewAddon(PopWebViewHandler listener) {
        super(listener);
    }
}
