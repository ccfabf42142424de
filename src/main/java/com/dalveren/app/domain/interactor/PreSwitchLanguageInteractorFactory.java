/*
 * Builds PreSwitchLanguageInteractor instances from explicitly passed dependencies; the Provider
 * method is not usable.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class PreSwitchLanguageInteractorFactory
    implements Provider<PreSwitchLanguageInteractor> {

  @Override
  public PreSwitchLanguageInteractor get() {
    // Instances are only built through create(...)
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a new interactor on every call, with no caching.
   */
  public static PreSwitchLanguageInteractor create(
      final EventBusWrapper eventBus, final LanguageRepository languageStore) {
    return new PreSwitchLanguageInteractor(eventBus, languageStore);
  }
}
