package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The user's in-app notification switches: sound, vibration and pop-up. All are on until set.
 */
public class NotificationSettingStore extends PrefStore {

    private static final String KEY_SOUND = "sound_enabled";
    private static final String KEY_VIBRATE = "vibrate_enabled";
    private static final String KEY_POPUP = "popup_enabled";
    private static final String KEY_SHOPEE_FOOD = "shopee_food_opened";
    private static final String KEY_MITRA = "mitra_opened";
    private static final String KEY_LOCAL_SERVICE = "local_service_opened";

    public NotificationSettingStore(SharedPreferences pref) {
        super(pref);
    }

    public boolean isSoundEnabled() {
        return mPref.getBoolean(KEY_SOUND, true);
    }

    public void setSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_SOUND, enabled).apply();
    }

    public boolean isVibrateEnabled() {
        return mPref.getBoolean(KEY_VIBRATE, true);
    }

    public void setVibrateEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_VIBRATE, enabled).apply();
    }

    public boolean isPopupEnabled() {
        return mPref.getBoolean(KEY_POPUP, true);
    }

    public void setPopupEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_POPUP, enabled).apply();
    }

    public void setShopeeFoodOpened(boolean opened) {
        mPref.edit().putBoolean(KEY_SHOPEE_FOOD, opened).apply();
    }

    public void setMitraOpened(boolean opened) {
        mPref.edit().putBoolean(KEY_MITRA, opened).apply();
    }

    public void setLocalServiceOpened(boolean opened) {
        mPref.edit().putBoolean(KEY_LOCAL_SERVICE, opened).apply();
    }
}
