package com.dalveren.app.data.store;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.dalveren.app.pushnotification.ShopeeNotificationSound;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification sounds offered by the server (kept as JSON) and when they were last synced.
 */
public class NotiSoundConfigStore extends PrefStore {

    private static final String KEY_SOUND_LIST = "notification_sound_list";
    private static final String KEY_LAST_UPDATE_TIME = "notification_sound_last_update_time";
    private static final Gson GSON = new Gson();

    public NotiSoundConfigStore(SharedPreferences pref) {
        super(pref);
    }

    public List<ShopeeNotificationSound> getNotificationSoundList() {
        String json = mPref.getString(KEY_SOUND_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            List<ShopeeNotificationSound> list =
                    GSON.fromJson(json, new TypeToken<List<ShopeeNotificationSound>>() { }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public void saveNotificationSoundList(List<ShopeeNotificationSound> soundList) {
        mPref.edit().putString(KEY_SOUND_LIST, GSON.toJson(soundList)).apply();
    }

    /** The stored sounds, as read by the settings screens. */
    public List<ShopeeNotificationSound> getSoundConfigs() {
        return getNotificationSoundList();
    }

    public List<ShopeeNotificationSound> getConfigs() {
        return getNotificationSoundList();
    }

    public long getLastUpdateTime() {
        return mPref.getLong(KEY_LAST_UPDATE_TIME, 0L);
    }

    public void setLastUpdateTime(long time) {
        mPref.edit().putLong(KEY_LAST_UPDATE_TIME, time).apply();
    }
}
