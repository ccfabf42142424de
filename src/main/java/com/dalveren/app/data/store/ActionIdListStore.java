package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the required actions of each folder (action type), newest first, and the latest id
 * the server reported for each folder.
 */
public class ActionIdListStore extends PrefStore {

    private static final String KEY_IDS = "action_ids_";
    private static final String KEY_LATEST = "action_latest_id_";

    private final Gson gson = new Gson();

    public ActionIdListStore(SharedPreferences pref) {
        super(pref);
    }

    public synchronized List<Long> getIdList(int folder) {
        String json = mPref.getString(KEY_IDS + folder, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<Long> ids = gson.fromJson(json, new TypeToken<ArrayList<Long>>() {
            }.getType());
            return ids != null ? ids : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public synchronized void saveActionIds(List<Long> ids, int folder) {
        mPref.edit().putString(KEY_IDS + folder, gson.toJson(new ArrayList<>(ids))).apply();
    }

    public synchronized void appendIds(List<Long> ids, int folder) {
        List<Long> all = getIdList(folder);
        for (Long id : ids) {
            if (!all.contains(id)) {
                all.add(id);
            }
        }
        saveActionIds(all, folder);
    }

    /**
     * A new action goes first.
     */
    public synchronized void addActionId(int folder, long actionId) {
        List<Long> all = getIdList(folder);
        all.remove(actionId);
        all.add(0, actionId);
        saveActionIds(all, folder);
    }

    public synchronized void clearIdList(int folder) {
        mPref.edit().remove(KEY_IDS + folder).apply();
    }

    public void clearActionIds(int folder) {
        clearIdList(folder);
    }

    /**
     * The newest action id of the folder, or -1.
     */
    public long getActionId(int folder) {
        List<Long> ids = getIdList(folder);
        return ids.isEmpty() ? -1 : ids.get(0);
    }

    public void setLatestActionId(int folder, long actionId) {
        mPref.edit().putLong(KEY_LATEST + folder, actionId).apply();
    }

    public long getLatestId(int folder) {
        return mPref.getLong(KEY_LATEST + folder, -1L);
    }
}
