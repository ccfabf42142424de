package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the activity-feed entries of each source type, newest first, kept as JSON lists.
 */
public class ActivityIdStore extends PrefStore {

    private static final String KEY_IDS = "activity_ids_";

    private final Gson gson = new Gson();

    public ActivityIdStore(SharedPreferences pref) {
        super(pref);
    }

    public synchronized List<Integer> getActivityIds(int sourceType) {
        String json = mPref.getString(KEY_IDS + sourceType, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Integer> ids = gson.fromJson(json, new TypeToken<ArrayList<Integer>>() {
            }.getType());
            return ids != null ? ids : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
