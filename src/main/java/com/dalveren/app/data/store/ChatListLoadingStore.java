package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The loading state of the user's chat list, in its own preference file.
 */
public class ChatListLoadingStore extends PrefStore {

    public ChatListLoadingStore(SharedPreferences pref) {
        super(pref);
    }
}
