package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Which ratings are switched on, by rating id.
 */
public class RatingStore extends PrefStore {

    private static final String KEY_PREFIX = "rating_enabled_";

    public RatingStore(SharedPreferences pref) {
        super(pref);
    }

    public boolean isRatingEnabled(int ratingId) {
        return mPref.getBoolean(KEY_PREFIX + ratingId, false);
    }

    public void enableRating(int ratingId) {
        mPref.edit().putBoolean(KEY_PREFIX + ratingId, true).apply();
    }

    public void disableRating(int ratingId) {
        mPref.edit().putBoolean(KEY_PREFIX + ratingId, false).apply();
    }
}
