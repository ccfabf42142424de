package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The user's chat data kept between sessions, in its own preference file.
 */
public class ChatStore extends PrefStore {

    public ChatStore(SharedPreferences pref) {
        super(pref);
    }
}
