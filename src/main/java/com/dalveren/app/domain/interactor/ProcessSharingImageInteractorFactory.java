/*
 * Provider for ProcessSharingImageInteractor. get resolves an EventBusWrapper and a SettingsStore
 * from their providers and passes both to newInstance, which the caller can also use with its own
 * values.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ProcessSharingImageInteractorFactory
    implements Provider<ProcessSharingImageInteractor> {

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<SettingsStore> referenceProvider;

  public ProcessSharingImageInteractorFactory(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<SettingsStore> referenceProvider) {

    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.referenceProvider = referenceProvider;
  }

  @Override
  public ProcessSharingImageInteractor get() {

    // Both providers are resolved on every call, and every call returns a new interactor.
    return newInstance(eventBusWrapperProvider.get(), referenceProvider.get());
  }

  public static ProcessSharingImageInteractor newInstance(
      EventBusWrapper eventBusWrapper, SettingsStore settingsRepository) {

    return new ProcessSharingImageInteractor(eventBusWrapper, settingsRepository);
  }
}
