/*
 * Sets the activity's settingsStore field to the given LoginStore; it is called with an activity
 * that already exists.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import com.dalveren.app.data.store.LoginStore;


public final class MoreReactNativeSettingsActivity_MembersInjector {

    public static void injectStore(MoreReactNativeSettingsActivity moreReactNativeSettingsActivity, LoginStore loginStore) {
        moreReactNativeSettingsActivity.settingsStore = loginStore;
    }
}
