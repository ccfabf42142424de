/*
 * Provider for ClearNotificationInteractor. get resolves the EventBusWrapper from its provider and
 * passes it to newInstance.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ClearNotificationInteractorFactory
    implements Provider<ClearNotificationInteractor> {

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  public ClearNotificationInteractorFactory(
      Provider<EventBusWrapper> eventBusWrapperProvider) {

    this.eventBusWrapperProvider = eventBusWrapperProvider;
  }

  @Override
  public ClearNotificationInteractor get() {

    // Each call builds a new interactor, so callers get separate instances rather than a shared
    // one.
    return newInstance(eventBusWrapperProvider.get());
  }

  public static ClearNotificationInteractor newInstance(EventBusWrapper eventBusWrapper) {

              return new ClearNotificationInteractor(eventBusWrapper);
  }
}
