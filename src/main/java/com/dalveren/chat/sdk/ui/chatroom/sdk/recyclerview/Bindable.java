package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview;

/**
 * A row view that shows one item; the adapter hands it the item on each bind.
 */
public interface Bindable<T> {
    void bind(T item);
}
