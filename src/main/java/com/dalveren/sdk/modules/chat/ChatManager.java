/*
 * Gives lazy access to one shared ChatManager that holds a ChatRegistry and a ChatListener.
 * getInstance is synchronized, so concurrent first calls create only one shared instance. The
 * constructor is public, so other instances can also be made, and each of them gets its own
 * registry.
 */
package com.dalveren.sdk.modules.chat;

import com.dalveren.sdk.modules.chat.internal.ChatListener;
import com.dalveren.sdk.modules.chat.internal.ChatRegistry;
import com.dalveren.sdk.modules.chat.internal.ChatStore;

public class ChatManager {

    private ChatRegistry registry;
    private ChatListener listener;

    private static ChatManager instance;

    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public ChatManager() {
        new ChatStore();
        registry = new ChatRegistry();
    }

    public ChatRegistry getRegistry() {
        return registry;
    }

    /**
     * Replaces any listener set before and accepts null.
     */
    public void setListener(ChatListener listener) {
        this.listener = listener;
    }

    public void dispatch(ChatMessage message) {
    }
}
