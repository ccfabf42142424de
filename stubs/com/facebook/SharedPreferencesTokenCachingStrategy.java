/*
 * Stand-in for the token cache of the old Facebook SDK 3.x (com.facebook.Session era), which can't
 * be used next to the Facebook SDK 8 this app links. Keeps a session's token in the app's
 * SharedPreferences; only what the app calls is here.
 */
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTokenCachingStrategy {
    private static final String PREFS_NAME =
            "com.facebook.SharedPreferencesTokenCachingStrategy.DEFAULT_KEY";

    private final SharedPreferences prefs;

    public SharedPreferencesTokenCachingStrategy(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Removes the cached token. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
