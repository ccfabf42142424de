package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * The customer's order count of each order list type, kept as a JSON map.
 */
public class CustomerOrderCountStore extends PrefStore {

    private static final String KEY_COUNTS = "order_counts";

    private final Gson gson = new Gson();

    public CustomerOrderCountStore(SharedPreferences pref) {
        super(pref);
    }

    public Map<Integer, Integer> getCounts() {
        String json = mPref.getString(KEY_COUNTS, null);
        Map<Integer, Integer> counts = json == null ? null : gson.fromJson(json, new TypeToken<HashMap<Integer, Integer>>() {
        }.getType());
        return counts == null ? new HashMap<>() : counts;
    }

    public void saveCounts(Map<Integer, Integer> counts) {
        mPref.edit().putString(KEY_COUNTS, gson.toJson(counts)).apply();
    }
}
