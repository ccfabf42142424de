package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The ids of the user's product lists, in their own preference file.
 */
public class ProductListStore extends PrefStore {

    public ProductListStore(SharedPreferences pref) {
        super(pref);
    }
}
