package com.dalveren.app.data.store.order;

import android.content.SharedPreferences;

import com.dalveren.app.data.store.PrefStore;

/**
 * The ids of the user's returns, in their own preference file.
 */
public class ReturnIdStore extends PrefStore {

    public ReturnIdStore(SharedPreferences pref) {
        super(pref);
    }
}
