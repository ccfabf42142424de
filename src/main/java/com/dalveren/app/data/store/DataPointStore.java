package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Data point collection state kept between runs.
 */
public class DataPointStore extends PrefStore {

    public DataPointStore(SharedPreferences pref) {
        super(pref);
    }
}
