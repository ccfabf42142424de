/*
 * Static setters that each copy one dependency into a field of a NotificationSettingBaseView, so
 * an injector can fill the view after it is constructed. Each method overwrites its field with
 * whatever argument it receives, null included. No method reads another field, so the methods can
 * be called in any order.
 */
package com.dalveren.app.ui.setting.notification2;

import android.app.Activity;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.ViewLifecycleObserver;


public final class NotificationSettingMembersInjector {
  public static void injectFeatureToggleManager(NotificationSettingBaseView instance, FeatureToggleManager featureToggleManager) {
    instance.featureToggleManager = featureToggleManager;
  }

  public static void injectActivity(NotificationSettingBaseView instance, Activity activity) {
    instance.hostActivity = activity;
  }

  public static void injectPresenter(NotificationSettingBaseView instance, NotificationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoadingOverlay(NotificationSettingBaseView instance, LoadingOverlay loadingOverlay) {
    // The overlay is stored in the view's permissionDialogHelper field, so code in the view
    // reaches this dependency under that name, not under a loading-overlay name.
    instance.permissionDialogHelper = loadingOverlay;
  }

  public static void injectRegionConfig(NotificationSettingBaseView instance, RegionConfig regionConfig) {
    instance.regionConfig = regionConfig;
  }

  public static void injectViewLifecycleObserver(NotificationSettingBaseView instance, ViewLifecycleObserver viewLifecycleObserver) {
    // The observer lands in lifecycleHelper, so a change to that field's type or name must be
    // matched here.
    instance.lifecycleHelper = viewLifecycleObserver;
  }

  public static void injectUserInfo(NotificationSettingBaseView instance, UserInfo userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectSoundPrefStore(NotificationSettingBaseView instance, SoundPrefStore soundPrefStore) {
    instance.soundPrefStore = soundPrefStore;
  }

  public static void injectSettingConfigStore(NotificationSettingBaseView instance, SettingConfigStore settingConfigStore) {
    instance.settingConfigStore = settingConfigStore;
  }
}
