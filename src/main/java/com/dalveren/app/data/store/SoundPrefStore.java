package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The user's notification sound switches.
 */
public class SoundPrefStore extends PrefStore {

    private static final String KEY_NOTIFICATION_SOUND = "sound_notification_enabled";
    private static final String KEY_CHAT_SOUND = "sound_chat_enabled";
    private static final String KEY_ORDER_SOUND = "sound_order_enabled";
    private static final String KEY_INCOMING_ORDER_SOUND = "sound_incoming_order_enabled";
    private static final String KEY_CANCELLED_ORDER_SOUND = "sound_cancelled_order_enabled";
    private static final String KEY_LONG_RINGTONE = "sound_new_order_long_ringtone_enabled";
    private static final String KEY_MIGRATED = "sound_settings_migrated";
    private static final String KEY_SOUND_ID = "notification_sound_id";

    public SoundPrefStore(SharedPreferences pref) {
        super(pref);
    }

    public boolean isNotificationSoundEnabled() {
        return mPref.getBoolean(KEY_NOTIFICATION_SOUND, true);
    }

    public void setNotificationSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_NOTIFICATION_SOUND, enabled).apply();
    }

    public boolean isChatSoundEnabled() {
        return mPref.getBoolean(KEY_CHAT_SOUND, true);
    }

    public void setChatSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_CHAT_SOUND, enabled).apply();
    }

    public boolean isOrderSoundEnabled() {
        return mPref.getBoolean(KEY_ORDER_SOUND, true);
    }

    public void setOrderSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_ORDER_SOUND, enabled).apply();
    }

    public boolean isIncomingOrderSoundEnabled() {
        return mPref.getBoolean(KEY_INCOMING_ORDER_SOUND, true);
    }

    public void setIncomingOrderSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_INCOMING_ORDER_SOUND, enabled).apply();
    }

    public boolean isCancelledOrderSoundEnabled() {
        return mPref.getBoolean(KEY_CANCELLED_ORDER_SOUND, true);
    }

    public void setCancelledOrderSoundEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_CANCELLED_ORDER_SOUND, enabled).apply();
    }

    public boolean isNewOrderLongRingtoneEnabled() {
        return mPref.getBoolean(KEY_LONG_RINGTONE, false);
    }

    public void setNewOrderLongRingtoneEnabled(boolean enabled) {
        mPref.edit().putBoolean(KEY_LONG_RINGTONE, enabled).apply();
    }

    public boolean isPartnerNotiSoundEnabled() {
        return isNotificationSoundEnabled();
    }

    public boolean isIncomeOrderSoundEnabled() {
        return isIncomingOrderSoundEnabled();
    }

    public boolean isOrderUpdateSoundEnabled() {
        return isOrderSoundEnabled();
    }

    public boolean isForeverOnLongRingtoneOn() {
        return isNewOrderLongRingtoneEnabled();
    }

    /** Id of the notification sound the user picked; null for the default one. */
    public String getNotificationSoundId() {
        return mPref.getString(KEY_SOUND_ID, null);
    }

    public void resetNotificationSoundId() {
        mPref.edit().remove(KEY_SOUND_ID).apply();
    }

    /**
     * Older sound settings are carried over once; true until that has happened.
     */
    public boolean isSoundMigrationAllowed() {
        if (mPref.getBoolean(KEY_MIGRATED, false)) {
            return false;
        }
        mPref.edit().putBoolean(KEY_MIGRATED, true).apply();
        return true;
    }
}
