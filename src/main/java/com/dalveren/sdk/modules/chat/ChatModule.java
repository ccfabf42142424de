package com.dalveren.sdk.modules.chat;

import com.dalveren.app.data.store.UserScopedCache;

/**
 * Holds the chat SDK's message store, which the application hands in once the user scope exists.
 */
public class ChatModule {

    private static ChatModule instance;

    private UserScopedCache messageStore;

    public static synchronized ChatModule getInstance() {
        if (instance == null) {
            instance = new ChatModule();
        }
        return instance;
    }

    public void setMessageStore(UserScopedCache messageStore) {
        this.messageStore = messageStore;
    }
}
