package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The message shortcuts kept for the chat screens.
 */
public class MessageShortcutStore extends PrefStore {

    public MessageShortcutStore(SharedPreferences pref) {
        super(pref);
    }
}
