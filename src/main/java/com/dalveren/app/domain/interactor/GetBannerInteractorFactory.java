package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.BannerStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

/**
 * Each get() builds a new GetBannerInteractor from its providers.
 */
public final class GetBannerInteractorFactory implements Provider<GetBannerInteractor> {

  private final Provider<EventBusWrapper> busProvider;
  private final Provider<BannerStore> bannerStoreProvider;

  public GetBannerInteractorFactory(Provider<EventBusWrapper> busProvider,
      Provider<BannerStore> bannerStoreProvider) {
    this.busProvider = busProvider;
    this.bannerStoreProvider = bannerStoreProvider;
  }

  @Override
  public GetBannerInteractor get() {
    return newInstance(busProvider.get(), bannerStoreProvider.get());
  }

  public static GetBannerInteractorFactory create(Provider<EventBusWrapper> busProvider,
      Provider<BannerStore> bannerStoreProvider) {
    return new GetBannerInteractorFactory(busProvider, bannerStoreProvider);
  }

  public static GetBannerInteractor newInstance(EventBusWrapper bus, BannerStore bannerStore) {
    return new GetBannerInteractor(bus, bannerStore);
  }
}
