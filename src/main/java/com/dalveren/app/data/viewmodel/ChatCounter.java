package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;

/**
 * The unread chat count, kept in the unread store.
 */
public class ChatCounter {

    private static final String KEY = "unread_chat_count";

    public UnreadStore mStore;

    public int getCount() {
        return (int) mStore.getLong(KEY);
    }

    public void setCount(int count) {
        mStore.putLong(KEY, count);
    }

    /** The unread chat count as a JSON value; its Gson adapter comes from this package's StagFactory. */
    public static class ChatCount {
        public int count;
    }
}
