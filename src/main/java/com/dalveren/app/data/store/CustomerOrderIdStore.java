package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the customer's completed orders, page after page, kept as a JSON list.
 */
public class CustomerOrderIdStore extends PrefStore {

    private static final String KEY_IDS = "order_ids";

    private final Gson gson = new Gson();

    public CustomerOrderIdStore(SharedPreferences pref) {
        super(pref);
    }

    public synchronized List<Long> getOrderIds() {
        String json = mPref.getString(KEY_IDS, null);
        List<Long> ids = json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    /** Appends these ids to the stored ones. */
    public synchronized void saveOrderIds(List<Long> orderIds) {
        List<Long> ids = getOrderIds();
        ids.addAll(orderIds);
        mPref.edit().putString(KEY_IDS, gson.toJson(ids)).apply();
    }
}
