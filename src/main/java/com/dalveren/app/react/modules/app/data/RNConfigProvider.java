package com.dalveren.app.react.modules.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Which settings screens the React bundles provide, kept in preferences (keys
 * system_settings_available and friends_social_status_settings_available); a screen not marked
 * available stays hidden.
 */
public class RNConfigProvider {

    private static final String PREFS_NAME = "rn_config";
    private static final String KEY_SYSTEM_SETTINGS = "system_settings_available";
    private static final String KEY_FRIENDS_SOCIAL_STATUS_SETTINGS = "friends_social_status_settings_available";

    private final SharedPreferences preferences;

    public RNConfigProvider(Context context, EventBusWrapper eventBus) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public RNConfigProvider(EventBusWrapper eventBus) {
        this(ShopeeApplication.get(), eventBus);
    }

    public boolean isSystemSettingsAvailable() {
        return preferences.getBoolean(KEY_SYSTEM_SETTINGS, false);
    }

    public boolean isFriendsSocialStatusSettingsAvailable() {
        return preferences.getBoolean(KEY_FRIENDS_SOCIAL_STATUS_SETTINGS, false);
    }
}
