package com.dalveren.app.activity;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.tracking.trackingv3.PageTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the PageTracker used as the activity's V3 tracker by passing a SettingConfigStore from
 * the given provider to the activity module's createTracker. ActivityComponentImpl wraps this
 * factory in DoubleCheck, so within one component get runs once.
 */
public final class TrackingServiceFactory implements Provider {

  public final ActivityModule module;
  public final Provider<SettingConfigStore> settingStoreProvider;

  public TrackingServiceFactory(
      ActivityModule activityModule, Provider<SettingConfigStore> provider) {
    this.module = activityModule;
    this.settingStoreProvider = provider;
  }

  public static TrackingServiceFactory create(
      ActivityModule activityModule, Provider<SettingConfigStore> provider) {
    return new TrackingServiceFactory(activityModule, provider);
  }

  public static PageTracker provideTrackingService(
      ActivityModule activityModule, SettingConfigStore settingConfigStore) {
    PageTracker createTracker = activityModule.createTracker(settingConfigStore);
    Preconditions.checkNotNull(createTracker, "Cannot return null from a non-@Nullable @Provides method");
    return createTracker;
  }

  /**
   * Reads the setting store from its provider on every call. A null tracker from the module throws
   * NullPointerException in provideTrackingService.
   */
  @Override
  public PageTracker get() {
    return provideTrackingService(this.module, this.settingStoreProvider.get());
  }
}
