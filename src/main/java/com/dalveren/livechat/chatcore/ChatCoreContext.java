package com.dalveren.livechat.chatcore;

import com.dalveren.sz.chatbot.ChatBotResources;

/**
 * Resource access of the live chat core, in the language the chat bot resources are set to.
 */
public final class ChatCoreContext {

    private ChatCoreContext() {
    }

    public static String getString(int id) {
        return ChatBotResources.getString(id);
    }
}
