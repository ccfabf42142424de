package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * The app rating prompt: which action shows it and since when (milliseconds), and the user's last
 * good rating (seconds).
 */
public class RatingShopeeStore extends RatingStore {

    /** A prompt is offered for this long before another action may take it over. */
    public static final long PROMPT_VALID_MILLIS = 7L * 24 * 60 * 60 * 1000;
    /** After a good rating the user is asked again no sooner than this. */
    public static final long PROMPT_AGAIN_SECONDS = 90L * 24 * 60 * 60;

    private static final String KEY_PROMPT_TIME = "rating_prompt_time";
    private static final String KEY_ACTION_ID = "rating_action_id";
    private static final String KEY_SHOW_RATING = "rating_show";
    private static final String KEY_PROMPT_COUNT = "rating_prompt_count";
    private static final String KEY_LAST_PROMPT_VERSION = "rating_last_prompt_version";
    private static final String KEY_LAST_RATED_VERSION = "rating_last_rated_version";
    private static final String KEY_LAST_RATE_TIME = "rating_last_rate_time";
    private static final String KEY_LAST_RATE_ORDER_ID = "rating_last_rate_order_id";

    public RatingShopeeStore(SharedPreferences pref) {
        super(pref);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public boolean hasNoPrompt() {
        return mPref.getLong(KEY_PROMPT_TIME, 0L) == 0L;
    }

    public void setPromptTime(long time) {
        mPref.edit().putLong(KEY_PROMPT_TIME, time).apply();
    }

    public boolean isPromptExpired() {
        return System.currentTimeMillis() - mPref.getLong(KEY_PROMPT_TIME, 0L) > PROMPT_VALID_MILLIS;
    }

    public void setActionId(long actionId) {
        mPref.edit().putLong(KEY_ACTION_ID, actionId).apply();
    }

    public boolean isSameAction(long actionId) {
        return mPref.getLong(KEY_ACTION_ID, 0L) == actionId;
    }

    public int getShowRating() {
        return mPref.getInt(KEY_SHOW_RATING, 0);
    }

    public void setShowRating(int showRating) {
        mPref.edit().putInt(KEY_SHOW_RATING, showRating).apply();
    }

    public int getPromptCount() {
        return mPref.getInt(KEY_PROMPT_COUNT, 0);
    }

    public void setPromptCount(int count) {
        mPref.edit().putInt(KEY_PROMPT_COUNT, count).apply();
    }

    public void setLastPromptVersion(int version) {
        mPref.edit().putInt(KEY_LAST_PROMPT_VERSION, version).apply();
    }

    public void setLastRatedVersion(int version) {
        mPref.edit().putInt(KEY_LAST_RATED_VERSION, version).apply();
    }

    public void setLastRateTime(long time) {
        mPref.edit().putLong(KEY_LAST_RATE_TIME, time).apply();
    }

    public void setLastRateOrderId(long orderId) {
        mPref.edit().putLong(KEY_LAST_RATE_ORDER_ID, orderId).apply();
    }

    /**
     * True when the user has never given a good rating.
     */
    public boolean shouldPrompt() {
        return mPref.getLong(KEY_LAST_RATE_TIME, 0L) == 0L;
    }

    /**
     * True when the last good rating is older than PROMPT_AGAIN_SECONDS.
     */
    public boolean shouldPromptAgain() {
        return now() - mPref.getLong(KEY_LAST_RATE_TIME, 0L) > PROMPT_AGAIN_SECONDS;
    }
}
