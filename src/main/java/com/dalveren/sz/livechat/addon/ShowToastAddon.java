/*
 * Final subclass of the showtoast addon with the same simple name. It forwards its
 * ShowToastListener to the parent.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.showtoast.ShowToastListener;

public final class ShowToastAddon extends com.dalveren.sz.livechat.addon.showtoast.ShowToastAddon {
    public ShowToastAddon(ShowToastListener listener) {
        super(listener);
    }
}
