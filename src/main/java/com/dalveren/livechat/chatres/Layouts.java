package com.dalveren.livechat.chatres;

import com.dalveren.app.R;

/**
 * Layout resources of the live chat bubble.
 */
public final class Layouts {
    public static final int chatBotView = R.layout.livechat_chat_bot_view;

    private Layouts() {
    }
}
