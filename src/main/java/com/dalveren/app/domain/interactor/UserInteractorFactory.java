/*
 * Provider that builds a SettingConfigInteractor from four dependencies: an EventBusWrapper, a
 * SettingConfigStore, a ServerConfigManager and UserInfo. get resolves each one from its own
 * provider and passes them to newInstance, which callers can also use directly with their own
 * instances.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingConfigStore;
import com.dalveren.app.manager.ServerConfigManager;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class UserInteractorFactory implements Provider<SettingConfigInteractor> {

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<SettingConfigStore> callbackProvider;

  private final Provider<ServerConfigManager> configureRequestProvider;

  private final Provider<UserInfo> userInfoRepositoryProvider;

  public UserInteractorFactory(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<SettingConfigStore> callbackProvider,
      Provider<ServerConfigManager> configureRequestProvider,
      Provider<UserInfo> userInfoRepositoryProvider) {

    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.callbackProvider = callbackProvider;
    this.configureRequestProvider = configureRequestProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public SettingConfigInteractor get() {

    // All four providers are resolved on every call, and every call returns a new interactor.
    return newInstance(
        eventBusWrapperProvider.get(),
        callbackProvider.get(),
        configureRequestProvider.get(),
        userInfoRepositoryProvider.get());
  }

  /**
   * Arguments go to the constructor by position, so their order must match its parameter list.
   */
  public static SettingConfigInteractor newInstance(
      EventBusWrapper eventBusWrapper,
      SettingConfigStore callback,
      ServerConfigManager configureRequest,
      UserInfo userInfoRepository) {

    return new SettingConfigInteractor(
        eventBusWrapper,
        callback,
        configureRequest,
        userInfoRepository);
  }
}
