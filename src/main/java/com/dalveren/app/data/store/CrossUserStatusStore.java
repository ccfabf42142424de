package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Status kept across user sessions on this device; cleared on logout.
 */
public class CrossUserStatusStore extends PrefStore {

    public CrossUserStatusStore(SharedPreferences pref) {
        super(pref);
    }
}
