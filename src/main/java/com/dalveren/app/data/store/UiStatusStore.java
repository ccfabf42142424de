package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Times and markers of what the app has shown: first login, last update prompt, the start of
 * this app session and the React version that last crashed.
 */
public class UiStatusStore extends PrefStore {

    private static final String KEY_LOGIN_TIMESTAMP = "ui_login_timestamp";
    private static final String KEY_LAST_PROMPT_TIME = "ui_last_prompt_time";
    private static final String KEY_CRASHED_RN_VERSION = "ui_crashed_rn_version";

    private final int inAppTimestamp = (int) (System.currentTimeMillis() / 1000);

    public UiStatusStore(SharedPreferences pref) {
        super(pref);
    }

    public long getLoginTimestamp() {
        return mPref.getLong(KEY_LOGIN_TIMESTAMP, 0L);
    }

    public void setLoginTimestamp(long timestamp) {
        mPref.edit().putLong(KEY_LOGIN_TIMESTAMP, timestamp).apply();
    }

    /** Seconds; 0 when never prompted. */
    public long getLastPromptTime() {
        return mPref.getLong(KEY_LAST_PROMPT_TIME, 0L);
    }

    public void updateLastPromptTime() {
        mPref.edit().putLong(KEY_LAST_PROMPT_TIME, System.currentTimeMillis() / 1000).apply();
    }

    /** When this app process started, in seconds. */
    public int getInAppTimestamp() {
        return inAppTimestamp;
    }

    public int getCrashedRNVersion() {
        return mPref.getInt(KEY_CRASHED_RN_VERSION, 0);
    }

    public void setCrashedRNVersion(int version) {
        mPref.edit().putInt(KEY_CRASHED_RN_VERSION, version).commit();
    }
}
