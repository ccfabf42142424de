/*
 * Static setters that place dependencies into a LanguageSettingLayout's public fields, one plain
 * assignment per method with no null checks. Some names differ from their fields:
 * injectLanguageStore writes the DeviceStore into languageStore, and injectUiHelper writes the
 * ViewLifecycleObserver into uiHelper. populate dereferences uiHelper, presenter, languageStore
 * and configStore, so all of them must be set before the layout is populated.
 */
package com.dalveren.app.ui.setting.language;

import android.app.Activity;

import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.ViewLifecycleObserver;

import dagger.MembersInjector;

public final class LanguageSettingLayoutInjector implements MembersInjector<LanguageSettingLayout> {
    @Override
    public void injectMembers(LanguageSettingLayout instance) {
        // Members are set through the static inject methods below.
    }

    /**
     * This activity is the one saveAndFinish finishes.
     */
    public static void injectActivity(LanguageSettingLayout languageSettingLayout, Activity activity) {
        languageSettingLayout.activity = activity;
    }

    public static void injectConfigStore(LanguageSettingLayout languageSettingLayout, SettingConfigStore settingConfigStore) {
        languageSettingLayout.configStore = settingConfigStore;
    }

    public static void injectPresenter(LanguageSettingLayout languageSettingLayout, LanguageSettingPresenter languageSettingPresenter) {
        languageSettingLayout.presenter = languageSettingPresenter;
    }

    /**
     * Shown by saveAndFinish and hidden by dismissProgress.
     */
    public static void injectProgressHelper(LanguageSettingLayout languageSettingLayout, LoadingOverlay loadingOverlay) {
        languageSettingLayout.progressHelper = loadingOverlay;
    }

    public static void injectUiHelper(LanguageSettingLayout languageSettingLayout, ViewLifecycleObserver viewLifecycleObserver) {
        languageSettingLayout.uiHelper = viewLifecycleObserver;
    }

    public static void injectLanguageStore(LanguageSettingLayout languageSettingLayout, DeviceStore deviceStore) {
        languageSettingLayout.languageStore = deviceStore;
    }
}
