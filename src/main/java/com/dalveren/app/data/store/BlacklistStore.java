package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The users the user has blocked, in their own preference file.
 */
public class BlacklistStore extends PrefStore {

    public BlacklistStore(SharedPreferences pref) {
        super(pref);
    }
}
