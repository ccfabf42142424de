/*
 * Stores a list in shared preferences through the Gson-backed base class, with an empty JSON array
 * as the default; each mutator loads the whole list with get, changes it in memory and writes it
 * back with set.
 */
package com.dalveren.app.util.pref;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.dalveren.app.util.GsonPreference;

import java.util.ArrayList;
import java.util.List;

public class PreferenceList<T> extends GsonPreference<List<T>> {
    public PreferenceList(SharedPreferences sharedPreferences, String key, TypeToken typeToken) {
        super(sharedPreferences, key, "[]", typeToken);
    }

    public void add(T value) {
        List<T> list = get();
        list.add(value);
        set(list);
    }

    public void addAll(List<T> values) {
        List<T> list = get();
        list.addAll(values);
        set(list);
    }

    /**
     * Compares with equals through contains, so values already stored are skipped, and so are
     * repeats within values that were added earlier in this loop.
     */
    public void addAllIfAbsent(List<T> values) {
        List<T> list = get();
        for (T value : values) {
            if (!list.contains(value)) {
                list.add(value);
            }
        }
        set(list);
    }

    /**
     * Writes a fresh empty list without loading the old one first.
     */
    public void clear() {
        set(new ArrayList<>());
    }
}
