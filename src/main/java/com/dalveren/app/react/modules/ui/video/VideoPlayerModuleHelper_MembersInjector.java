/*
 * Dagger members injector for VideoPlayerModuleHelper, holding providers for the navigator and the
 * setting config store. injectMembers takes one value from each provider per call and assigns it
 * through the static inject methods, navigator first; those static setters write the public fields
 * directly and work without an injector instance.
 */
package com.dalveren.app.react.modules.ui.video;

import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.util.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerModuleHelper_MembersInjector implements MembersInjector<VideoPlayerModuleHelper> {
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<SettingConfigStore> mConfigProvider;

  public VideoPlayerModuleHelper_MembersInjector(Provider<Navigator> mNavigatorProvider,
      Provider<SettingConfigStore> mConfigProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mConfigProvider = mConfigProvider;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<VideoPlayerModuleHelper> create(Provider<Navigator> mNavigatorProvider,
      Provider<SettingConfigStore> mConfigProvider) {
    return new VideoPlayerModuleHelper_MembersInjector(mNavigatorProvider, mConfigProvider);
  }

  public static void injectMConfig(VideoPlayerModuleHelper instance, SettingConfigStore mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMNavigator(VideoPlayerModuleHelper instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  @Override
  public void injectMembers(VideoPlayerModuleHelper instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMConfig(instance, mConfigProvider.get());
  }
}
