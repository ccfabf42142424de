package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The notifications still shown in the status bar, each in its string form, kept as JSON so
 * that the push process and the app read the same list.
 */
public class NotificationListStore extends PrefStore {

    private static final String KEY_LIST = "notification_list";
    private static final Gson GSON = new Gson();

    public NotificationListStore(SharedPreferences pref) {
        super(pref);
    }

    /** The stored list; null when nothing is stored. */
    public List<String> getList() {
        String json = mPref.getString(KEY_LIST, null);
        if (json == null) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
    }

    /** Stores the list; null removes it. */
    public void setList(List<String> list) {
        if (list == null) {
            mPref.edit().remove(KEY_LIST).apply();
        } else {
            mPref.edit().putString(KEY_LIST, GSON.toJson(list)).apply();
        }
    }
}
