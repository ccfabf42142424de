/*
 * Final subclass of GetTokenAddon. It passes the supplied GetTokenListener straight to the parent
 * constructor without keeping it itself.
 */
package com.dalveren.sz.livechat.addon;

import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenAddon;
import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenListener;

public final class LiveChatGetTokenAddon extends GetTokenAddon {
    public LiveChatGetTokenAddon(GetTokenListener listener) {
        super(listener);
    }
}
