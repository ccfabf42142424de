package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the user's open checkouts, newest first, kept as a JSON list.
 */
public class CheckoutIdStore extends PrefStore {

    private static final String KEY_IDS = "checkout_ids";

    private final Gson gson = new Gson();

    public CheckoutIdStore(SharedPreferences pref) {
        super(pref);
    }

    public synchronized List<Long> getIds() {
        String json = mPref.getString(KEY_IDS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<Long> ids = gson.fromJson(json, new TypeToken<ArrayList<Long>>() {
        }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    public synchronized void remove(long checkoutId) {
        List<Long> ids = getIds();
        if (ids.remove(Long.valueOf(checkoutId))) {
            mPref.edit().putString(KEY_IDS, gson.toJson(ids)).apply();
        }
    }

    public void delete(long checkoutId) {
        remove(checkoutId);
    }
}
