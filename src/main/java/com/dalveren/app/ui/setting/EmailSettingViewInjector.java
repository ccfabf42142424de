/*
 * Static helpers assign each of EmailSettingView's two dependency fields; the MembersInjector
 * entry point throws UnsupportedOperationException, so dependencies must be set through the static
 * methods.
 */
package com.dalveren.app.ui.setting;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.util.Navigator;

import dagger.MembersInjector;

public final class EmailSettingViewInjector implements MembersInjector<EmailSettingView> {
    @Override
    public void injectMembers(EmailSettingView instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectSettingsHelper(EmailSettingView instance, Navigator settingsHelper) {
        instance.settingsHelper = settingsHelper;
    }

    public static void injectUserInfo(EmailSettingView instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

}
