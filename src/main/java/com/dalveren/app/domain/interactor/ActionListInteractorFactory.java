package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.ActionGroupStore;
import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.data.store.RatingShopeeStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Each get() builds a new ActionListInteractor from its providers.
 */
public final class ActionListInteractorFactory implements Provider<ActionListInteractor> {

  private final Provider<EventBusWrapper> busProvider;
  private final Provider<LanguageRepository> contentStoreProvider;
  private final Provider<RatingShopeeStore> ratingStoreProvider;
  private final Provider<ActionGroupStore> groupStoreProvider;

  public ActionListInteractorFactory(Provider<EventBusWrapper> busProvider,
      Provider<LanguageRepository> contentStoreProvider,
      Provider<RatingShopeeStore> ratingStoreProvider,
      Provider<ActionGroupStore> groupStoreProvider) {
    this.busProvider = busProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.ratingStoreProvider = ratingStoreProvider;
    this.groupStoreProvider = groupStoreProvider;
  }

  @Override
  public ActionListInteractor get() {
    return new ActionListInteractor(busProvider.get(), contentStoreProvider.get(),
        ratingStoreProvider.get(), groupStoreProvider.get());
  }

  public static ActionListInteractorFactory create(Provider<EventBusWrapper> busProvider,
      Provider<LanguageRepository> contentStoreProvider,
      Provider<RatingShopeeStore> ratingStoreProvider,
      Provider<ActionGroupStore> groupStoreProvider) {
    return new ActionListInteractorFactory(busProvider, contentStoreProvider, ratingStoreProvider,
        groupStoreProvider);
  }
}
