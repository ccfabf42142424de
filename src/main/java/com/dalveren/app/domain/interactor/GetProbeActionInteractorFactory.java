/*
 * Provider that builds a GetProbeActionInteractor from three injected providers, one per
 * constructor dependency.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class GetProbeActionInteractorFactory implements Provider<GetProbeActionInteractor> {
  public final Provider<EventBusWrapper> busProvider;

  public final Provider<ActionIdListStore> actionIdStoreProvider;

  public final Provider<LanguageRepository> actionContentStoreProvider;

  public GetProbeActionInteractorFactory(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> actionIdStoreProvider,
      Provider<LanguageRepository> actionContentStoreProvider) {
    this.busProvider = busProvider;
    this.actionIdStoreProvider = actionIdStoreProvider;
    this.actionContentStoreProvider = actionContentStoreProvider;
  }

  /**
   * Each call builds a new interactor and asks every provider for its value at that moment, so no
   * interactor is shared between calls.
   */
  @Override
  public GetProbeActionInteractor get() {
    return new GetProbeActionInteractor(
        busProvider.get(), actionIdStoreProvider.get(), actionContentStoreProvider.get());
  }

  /**
   * Static entry point that simply wraps the three providers; nothing is resolved until get is
   * called.
   */
  public static GetProbeActionInteractorFactory create(
      Provider<EventBusWrapper> busProvider,
      Provider<ActionIdListStore> actionIdStoreProvider,
      Provider<LanguageRepository> actionContentStoreProvider) {
    return new GetProbeActionInteractorFactory(
        busProvider, actionIdStoreProvider, actionContentStoreProvider);
  }
}
