/*
 * Provider that builds a DataEventInteractor from an EventBusWrapper. get resolves the wrapper
 * from its provider and delegates to newInstance.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ThreadedInteractorFactory implements Provider<DataEventInteractor> {

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  public ThreadedInteractorFactory(Provider<EventBusWrapper> eventBusWrapperProvider) {

    this.eventBusWrapperProvider = eventBusWrapperProvider;
  }

  @Override
  public DataEventInteractor get() {
    // Resolves the wrapper and creates a new interactor on every call.
    return newInstance(eventBusWrapperProvider.get());
  }

  public static DataEventInteractor newInstance(EventBusWrapper eventBusWrapper) {
    return new DataEventInteractor(eventBusWrapper);
  }
}
