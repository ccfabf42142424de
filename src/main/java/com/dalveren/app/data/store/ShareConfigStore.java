package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The share channels configured for the share sheet, kept as a JSON list of channel names.
 */
public class ShareConfigStore extends PrefStore {

    private static final String KEY_SHARE_OPTIONS = "share_options";
    private static final Gson GSON = new Gson();

    public ShareConfigStore(SharedPreferences pref) {
        super(pref);
    }

    public List<String> getShareOptions() {
        String json = mPref.getString(KEY_SHARE_OPTIONS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> options = GSON.fromJson(json, new TypeToken<List<String>>() { }.getType());
        return options == null ? new ArrayList<>() : options;
    }
}
