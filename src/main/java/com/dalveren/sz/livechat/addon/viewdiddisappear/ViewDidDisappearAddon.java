/*
 * Creates a new ViewDidDisappearProvider per call and passes the context through unchecked; the
 * provider handles null.
 */
package com.dalveren.sz.livechat.addon.viewdiddisappear;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.BridgeProvider;

public abstract class ViewDidDisappearAddon {

    public BridgeProvider createProvider(Context context) {
        return new ViewDidDisappearProvider(context);
    }

}
