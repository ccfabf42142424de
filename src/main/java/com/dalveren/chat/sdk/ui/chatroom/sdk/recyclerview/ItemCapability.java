package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview;

/**
 * What a content view of a chat row can do; each answer defaults to no.
 */
public interface ItemCapability {
    default boolean isFullWidth() {
        return false;
    }

    default boolean supportsContextMenu() {
        return false;
    }
}
