package com.dalveren.sz.chatbot;

/**
 * Resource ids used by the chat bot module.
 */
public final class ChatBotResourceIds {
    /**
     * Literal ids, so they must be kept in step with the packaged resources by hand.
     */
    public static final int chatBotIdOne = 2131297583;
    public static final int chatBotIdTwo = 2131297585;
    public static final int chatBotIdThree = 2131299188;
}
