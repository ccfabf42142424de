package com.dalveren.sz.chatbot;

import com.dalveren.app.R;

/**
 * Dimensions of the chat bot bubble avatar.
 */
public final class ChatBotDimens {
    public static final int avatarSize = R.dimen.chatbot_avatar_size;
    public static final int circleOffset = R.dimen.chatbot_circle_offset;

    private ChatBotDimens() {
    }
}
