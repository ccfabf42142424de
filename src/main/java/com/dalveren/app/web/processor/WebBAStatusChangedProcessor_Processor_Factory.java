/*
 * Builds WebBAStatusChangedProcessor.Processor instances for dependency injection. get pulls an
 * event bus wrapper, the user info and the login store from their providers on every call. It
 * hands them to newInstance, which calls the Processor constructor with them in that order.
 * newInstance can also be called directly with ready-made arguments.
 */
package com.dalveren.app.web.processor;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class WebBAStatusChangedProcessor_Processor_Factory implements Provider {
  private final Provider<EventBusWrapper> eventBusProvider;

  private final Provider<UserInfo> userProvider;

  private final Provider<LoginStore> loginStoreProvider;

  public WebBAStatusChangedProcessor_Processor_Factory(Provider<EventBusWrapper> eventBusProvider,
      Provider<UserInfo> userProvider, Provider<LoginStore> loginStoreProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userProvider = userProvider;
    this.loginStoreProvider = loginStoreProvider;
  }

  public static WebBAStatusChangedProcessor_Processor_Factory create(
      Provider<EventBusWrapper> eventBusProvider, Provider<UserInfo> userProvider,
      Provider<LoginStore> loginStoreProvider) {
    return new WebBAStatusChangedProcessor_Processor_Factory(eventBusProvider, userProvider, loginStoreProvider);
  }

  public static WebBAStatusChangedProcessor.Processor newInstance(EventBusWrapper eventBus, UserInfo user,
      LoginStore loginStore) {
    return new WebBAStatusChangedProcessor.Processor(eventBus, user, loginStore);
  }

  @Override
  public WebBAStatusChangedProcessor.Processor get() {
    // No instance is cached, so every get call builds a new Processor.
    return newInstance(eventBusProvider.get(), userProvider.get(), loginStoreProvider.get());
  }
}
