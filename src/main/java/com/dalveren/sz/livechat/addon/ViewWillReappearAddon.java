/*
 * Final subclass of the viewwillreappear addon with the same simple name. It passes the
 * ViewWillReappearListener straight to the parent constructor.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.viewwillreappear.ViewWillReappearListener;

public final class ViewWillReappearAddon extends com.dalveren.sz.livechat.addon.viewwillreappear.ViewWillReappearAddon {
    public ViewWillReappearAddon(ViewWillReappearListener listener) {
        super(listener);
    }
}
