package com.dalveren.app.data.store.order;

import android.content.SharedPreferences;

import com.dalveren.app.data.store.PrefStore;
import com.dalveren.app.data.viewmodel.OrderKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The order ids of each order list, most recently updated first, kept as JSON lists.
 */
public class OrderListStore extends PrefStore {

    private static final String KEY_IDS = "order_ids_";

    private final Gson gson = new Gson();

    public OrderListStore(SharedPreferences pref) {
        super(pref);
    }

    /** Moves (or adds) {@code orderId} to the top of the list of {@code orderKey}. */
    public synchronized void updateOrder(OrderKey orderKey, long orderId) {
        String key = KEY_IDS + orderKey.key();
        String json = mPref.getString(key, null);
        List<Long> ids = json == null ? null : gson.fromJson(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.remove(Long.valueOf(orderId));
        ids.add(0, orderId);
        mPref.edit().putString(key, gson.toJson(ids)).apply();
    }
}
