package com.dalveren.livechat.chatres;

import com.dalveren.app.R;

/**
 * Styles of the live chat core.
 */
public final class Styles {
    public static final int proxyTheme = R.style.LiveChatProxyTheme;

    private Styles() {
    }
}
