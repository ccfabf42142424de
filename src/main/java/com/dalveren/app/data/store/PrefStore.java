package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Base of the stores kept in one SharedPreferences file.
 */
public class PrefStore {

    protected final SharedPreferences mPref;

    public PrefStore(SharedPreferences pref) {
        this.mPref = pref;
    }

    public void clear() {
        mPref.edit().clear().apply();
    }
}
