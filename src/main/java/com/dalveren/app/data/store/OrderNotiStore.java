package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.dalveren.app.data.viewmodel.OrderKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders, checkouts and returns changed by notifications since the user last saw each order
 * list: their ids per list, kept as JSON lists.
 */
public class OrderNotiStore extends PrefStore {

    private static final String KEY_ORDERS = "orders_";
    private static final String KEY_CHECKOUTS = "checkouts_";
    private static final String KEY_RETURNS = "returns_";

    private final Gson gson = new Gson();

    public OrderNotiStore(SharedPreferences pref) {
        super(pref);
    }

    private synchronized List<Long> ids(String key) {
        String json = mPref.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Long> ids = gson.fromJson(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    private synchronized void add(String key, Long id) {
        if (id == null) {
            return;
        }
        List<Long> ids = ids(key);
        if (!ids.contains(id)) {
            ids.add(0, id);
            mPref.edit().putString(key, gson.toJson(ids)).apply();
        }
    }

    public void updateOrder(OrderKey orderKey, long orderId) {
        add(KEY_ORDERS + orderKey.key(), orderId);
    }

    public void putCheckoutId(OrderKey orderKey, long checkoutId) {
        add(KEY_CHECKOUTS + orderKey.key(), checkoutId);
    }

    public void updateCheckout(OrderKey orderKey, long checkoutId) {
        putCheckoutId(orderKey, checkoutId);
    }

    public void putReturnId(OrderKey orderKey, Long returnId) {
        add(KEY_RETURNS + orderKey.key(), returnId);
    }
}
