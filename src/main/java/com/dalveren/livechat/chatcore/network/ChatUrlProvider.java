package com.dalveren.livechat.chatcore.network;

/**
 * The live chat's entry points, set by the host once the chat is configured: the app route and
 * the web URL that open the chat.
 */
public final class ChatUrlProvider {

    private static volatile String chatAppRl;
    private static volatile String chatUrl;

    private ChatUrlProvider() {
    }

    public static String getChatAppRl() {
        return chatAppRl;
    }

    public static void setChatAppRl(String appRl) {
        chatAppRl = appRl;
    }

    public static String getChatUrl() {
        return chatUrl;
    }

    public static void setChatUrl(String url) {
        chatUrl = url;
    }
}
