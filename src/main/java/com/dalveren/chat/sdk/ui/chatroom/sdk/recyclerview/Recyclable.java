package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview;

/**
 * A row view told when it is attached as content and when its holder is recycled.
 */
public interface Recyclable {
    default void onContentAttached() {
    }

    default void onRecycled() {
    }
}
