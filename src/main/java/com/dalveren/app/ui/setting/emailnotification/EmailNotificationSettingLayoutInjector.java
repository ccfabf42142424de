/*
 * Places the email notification fragment's dependencies into its fields, with one plain assignment
 * per static method and no null checks. Method names and the fields they write do not always
 * match. injectPresenter stores the EmailNotificationHelper in helper, injectProgressHelper stores
 * the LoadingOverlay in loadingOverlay, and injectUiHelper stores the ViewLifecycleObserver in
 * lifecycleObserver. Search by field name when tracing where a dependency comes from.
 */
package com.dalveren.app.ui.setting.emailnotification;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ViewLifecycleObserver;

import dagger.MembersInjector;

public final class EmailNotificationSettingLayoutInjector implements MembersInjector<EmailNotificationFragment> {
    @Override
    public void injectMembers(EmailNotificationFragment instance) {
        // Members are set through the static inject methods below.
    }

    /**
     * Each setter overwrites the field unconditionally, so calling one twice keeps only the last
     * value passed.
     */
    public static void injectActivity(EmailNotificationFragment emailNotificationFragment, Activity activity) {
        emailNotificationFragment.activity = activity;
    }

    public static void injectPresenter(EmailNotificationFragment emailNotificationFragment, EmailNotificationHelper emailNotificationHelper) {
        emailNotificationFragment.helper = emailNotificationHelper;
    }

    public static void injectProgressHelper(EmailNotificationFragment emailNotificationFragment, LoadingOverlay loadingOverlay) {
        emailNotificationFragment.loadingOverlay = loadingOverlay;
    }

    public static void injectRegionConfig(EmailNotificationFragment emailNotificationFragment, RegionConfig regionConfig) {
        emailNotificationFragment.regionConfig = regionConfig;
    }

    public static void injectUiHelper(EmailNotificationFragment emailNotificationFragment, ViewLifecycleObserver viewLifecycleObserver) {
        emailNotificationFragment.lifecycleObserver = viewLifecycleObserver;
    }

    public static void injectUserInfo(EmailNotificationFragment emailNotificationFragment, UserInfo userInfo) {
        emailNotificationFragment.userInfo = userInfo;
    }
}
