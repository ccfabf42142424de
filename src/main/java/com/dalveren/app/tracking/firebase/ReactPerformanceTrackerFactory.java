package com.dalveren.app.tracking.firebase;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.util.DiskBenchmarkUtil;

import javax.inject.Provider;

/**
 * Supplies a new ReactPerformanceTracker on each get(), built from the current bundle
 * configuration, disk benchmark and setting-config store.
 */
public final class ReactPerformanceTrackerFactory implements Provider<ReactPerformanceTracker> {
  private final Provider<ReactBundleConfig> configProvider;

  private final Provider<DiskBenchmarkUtil> benchmarkUtilProvider;

  private final Provider<SettingConfigStore> settingConfigStoreProvider;

  public ReactPerformanceTrackerFactory(Provider<ReactBundleConfig> configProvider,
      Provider<DiskBenchmarkUtil> benchmarkUtilProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider) {
    this.configProvider = configProvider;
    this.benchmarkUtilProvider = benchmarkUtilProvider;
    this.settingConfigStoreProvider = settingConfigStoreProvider;
  }

  @Override
  public ReactPerformanceTracker get() {
    return new ReactPerformanceTracker(configProvider.get(), benchmarkUtilProvider.get(),
        settingConfigStoreProvider.get());
  }

  public static ReactPerformanceTrackerFactory create(Provider<ReactBundleConfig> configProvider,
      Provider<DiskBenchmarkUtil> benchmarkUtilProvider,
      Provider<SettingConfigStore> settingConfigStoreProvider) {
    return new ReactPerformanceTrackerFactory(configProvider, benchmarkUtilProvider,
        settingConfigStoreProvider);
  }
}
