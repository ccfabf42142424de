package com.dalveren.app.helper;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.zalsabex.sdk.helper.AppUtils;


/**
 * Dagger field-injection helpers. Each assigns one BottomSheetClient field directly, so those
 * fields must stay non-private and visible from this package.
 */
public final class BottomSheetClientInjector {

    public static void injectPresenter(BottomSheetClient instance, BottomSheetClientPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAppUtils(BottomSheetClient instance, AppUtils appUtils) {
        instance.appUtils = appUtils;
    }

    public static void injectTracker(BottomSheetClient instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectUserInfo(BottomSheetClient instance, UserInfo userInfo) {
        instance.userInfo = userInfo;
    }

    public static void injectSettingConfigStore(BottomSheetClient instance, SettingConfigStore settingConfigStore) {
        instance.settingConfigStore = settingConfigStore;
    }

    public static void injectScope(BottomSheetClient instance, ViewLifecycleObserver scope) {
        instance.scope = scope;
    }

    /** The same field as injectScope, under the name the activity components use. */
    public static void injectLifecycleObserver(BottomSheetClient instance, ViewLifecycleObserver observer) {
        instance.scope = observer;
    }

    /** The same field as injectScope, under the name the home component uses. */
    public static void injectViewLifecycleObserver(BottomSheetClient instance, ViewLifecycleObserver observer) {
        instance.scope = observer;
    }

    /** The home component's presenter. */
    public static void injectBottomSheetHelper(BottomSheetClient instance, BottomSheetHelper helper) {
        instance.presenter = helper;
    }

    /** The same field as injectScope, under the name the home component uses. */
    public static void injectSettingsHelper(BottomSheetClient instance, ViewLifecycleObserver observer) {
        instance.scope = observer;
    }

    public static void injectUiHelper(BottomSheetClient instance, UiHelper uiHelper) {
        instance.uiHelper = uiHelper;
    }
}
