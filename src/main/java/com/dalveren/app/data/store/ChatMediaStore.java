package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The user's chat media (sent images and videos) records, in their own preference file.
 */
public class ChatMediaStore extends PrefStore {

    public ChatMediaStore(SharedPreferences pref) {
        super(pref);
    }
}
