/*
 * Builds NewItemHandler instances for dependency injection. get() draws one follow counter, one
 * region config store and one event bus wrapper from the stored providers and passes them to the
 * static create. create also serves callers that already hold all three instances.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.data.store.RegionConfigStore;
import com.dalveren.app.data.viewmodel.FollowCounter;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class NewItemProcessorFactory implements Provider<NewItemProcessor.NewItemHandler> {
  private final Provider<FollowCounter> followCounterProvider;

  private final Provider<RegionConfigStore> regionConfigStoreProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  public NewItemProcessorFactory(Provider<FollowCounter> followCounterProvider, Provider<RegionConfigStore> regionConfigStoreProvider, Provider<EventBusWrapper> eventBusWrapperProvider) {
    this.followCounterProvider = followCounterProvider;
    this.regionConfigStoreProvider = regionConfigStoreProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
  }

  @Override
  public NewItemProcessor.NewItemHandler get() {
    // Each call draws from every provider in constructor order and builds a new handler.
    return create(followCounterProvider.get(), regionConfigStoreProvider.get(), eventBusWrapperProvider.get());
  }


  public static NewItemProcessor.NewItemHandler create(
      FollowCounter followCounter,
      RegionConfigStore regionConfigStore,
      EventBusWrapper eventBusWrapper) {
    return new NewItemProcessor.NewItemHandler(followCounter, regionConfigStore, eventBusWrapper);
  }
}
