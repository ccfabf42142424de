package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The ids of the user's customers (the buyers of the user's shop), in their own preference file.
 */
public class ActionListStore extends PrefStore {

    public ActionListStore(SharedPreferences pref) {
        super(pref);
    }
}
