/*
 * Static setters that copy each injected dependency straight into a LanguageSelectorView's public
 * field. No checks are made, so a null is stored as given.
 */
package com.dalveren.app.ui.tutorial;

import android.app.Activity;

import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.Navigator;


public final class LanguageSelectorViewMembersInjector {
    public static void injectActivity(
            LanguageSelectorView instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectAppConfig(
            LanguageSelectorView instance,Navigator appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectSessionHelper(
            LanguageSelectorView instance, LoadingOverlay sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }

    public static void injectLanguageStore(
            LanguageSelectorView instance, DeviceStore languageStore) {
        instance.languageStore = languageStore;
    }
}
