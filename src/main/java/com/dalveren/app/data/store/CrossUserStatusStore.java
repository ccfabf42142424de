package com.dalveren.app.data.store;

import android.content.SharedPreferences;

/**
 * Status kept across user sessions on this device; cleared on logout.
 */
public class CrossUserStatusStore extends PrefStore {

    public CrossUserStatusStore(SharedPreferences pref) {
        super(pref);
    }

    /**
     * Keeps who was logged in and how, read from the session store before it is cleared.
     */
    public void update(DataStoreHolder holder) {
        mPref.edit()
                .putLong("last_user_id", holder.userId().get(0L))
                .putInt("last_default_auth_method", holder.defaultAuthMethodPref().get(0))
                .putInt("last_alternate_auth_method", holder.alternateAuthMethodPref().get(0))
                .apply();
    }
}
