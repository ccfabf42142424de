/*
 * Keeps live-chat string key/value pairs in a MapStorage backed by the given SharedPreferences
 * under the name "LIVE_CHAT_DATA". putValue and getValue pass straight through to that storage.
 */
package com.dalveren.sz.library.livechat.utils;

import android.content.SharedPreferences;

import com.dalveren.sdk.storage.type.MapStorage;

public final class LiveChatDataStore {
    public MapStorage<String, String> storage;

    public final String storeName = "LIVE_CHAT_DATA";

    public LiveChatDataStore(SharedPreferences sp) {
        storage = new MapStorage<>(
            sp,
            storeName,
            String.class,
            String.class
        );
    }

    public final void putValue(String key, String value) {
        storage.put(key, value);
    }

    public final String getValue(String key) {
        return storage.get(key);
    }
}
