package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The unread ids and badge values of the counters, by key.
 */
public class UnreadStore extends PrefStore {

    public UnreadStore(SharedPreferences pref) {
        super(pref);
    }

    public synchronized Set<Long> getIds(String key) {
        Set<Long> ids = new HashSet<>();
        for (String s : mPref.getStringSet(key, new HashSet<String>())) {
            try {
                ids.add(Long.parseLong(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return ids;
    }

    public synchronized void setIds(String key, Set<Long> ids) {
        Set<String> values = new HashSet<>();
        for (Long id : ids) {
            values.add(String.valueOf(id));
        }
        mPref.edit().putStringSet(key, values).apply();
    }

    public long getLong(String key) {
        return mPref.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }
}
