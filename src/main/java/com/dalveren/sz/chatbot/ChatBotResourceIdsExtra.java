package com.dalveren.sz.chatbot;

/**
 * Further resource ids used by the chat bot module.
 */
public final class ChatBotResourceIdsExtra {
    /**
     * Literal ids, so they must be kept in step with the packaged resources by hand.
     */
    public static final int chatBotExtraIdOne = 2131492944;
    public static final int chatBotExtraIdTwo = 2131493851;
}
