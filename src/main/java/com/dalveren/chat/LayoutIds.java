package com.dalveren.chat;

import com.dalveren.app.R;

/**
 * Layout resource ids of this module, under the names its code uses.
 */
public final class LayoutIds {
    public static final int viewConversationItem = R.layout.view_conversation_item;
    public static final int viewConversationList = R.layout.view_conversation_list;

    private LayoutIds() {
    }
}
