package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.BannerStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Reads the stored banners on a background thread; getBannersJson() gives the last read.
 */
public class GetBannerInteractor extends AbstractInteractor {

  public final BannerStore bannerStore;
  private volatile String bannersJson;

  public GetBannerInteractor(EventBusWrapper threadPool, BannerStore bannerStore) {
    super(threadPool);
    this.bannerStore = bannerStore;
  }

  @Override
  public void doWork() {
    bannersJson = bannerStore.getBannersJson();
  }

  public String getBannersJson() {
    return bannersJson;
  }

  @Override
  public String getTag() {
    return "GetBannerInteractor";
  }
}
