package com.dalveren.sdk.storage;

import android.content.SharedPreferences;

/**
 * Base of a store kept in one SharedPreferences file; subclasses add their typed entries.
 */
public class PreferenceStore {
    protected final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
