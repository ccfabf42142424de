package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.ActionIdListStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ActionBoxCountInteractor from its providers.
 */
public final class ActionBoxCountInteractorFactory implements Provider<ActionBoxCountInteractor> {

  private final Provider<EventBusWrapper> busProvider;
  private final Provider<LanguageRepository> contentStoreProvider;
  private final Provider<ActionIdListStore> idListStoreProvider;
  private final Provider<ActionRequiredCounter> counterProvider;
  private final Provider<RatingShopeeStore> ratingStoreProvider;

  public ActionBoxCountInteractorFactory(Provider<EventBusWrapper> busProvider,
      Provider<LanguageRepository> contentStoreProvider,
      Provider<ActionIdListStore> idListStoreProvider,
      Provider<ActionRequiredCounter> counterProvider,
      Provider<RatingShopeeStore> ratingStoreProvider) {
    this.busProvider = busProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.idListStoreProvider = idListStoreProvider;
    this.counterProvider = counterProvider;
    this.ratingStoreProvider = ratingStoreProvider;
  }

  @Override
  public ActionBoxCountInteractor get() {
    return new ActionBoxCountInteractor(busProvider.get(), contentStoreProvider.get(),
        idListStoreProvider.get(), counterProvider.get(), ratingStoreProvider.get());
  }

  public static ActionBoxCountInteractorFactory create(Provider<EventBusWrapper> busProvider,
      Provider<LanguageRepository> contentStoreProvider,
      Provider<ActionIdListStore> idListStoreProvider,
      Provider<ActionRequiredCounter> counterProvider,
      Provider<RatingShopeeStore> ratingStoreProvider) {
    return new ActionBoxCountInteractorFactory(busProvider, contentStoreProvider,
        idListStoreProvider, counterProvider, ratingStoreProvider);
  }
}
