package com.dalveren.app.data.store.order;

import android.content.SharedPreferences;

import com.dalveren.app.data.store.PrefStore;

/**
 * The counts of the user's orders, in their own preference file.
 */
public class OrderCountStore extends PrefStore {

    public OrderCountStore(SharedPreferences pref) {
        super(pref);
    }
}
