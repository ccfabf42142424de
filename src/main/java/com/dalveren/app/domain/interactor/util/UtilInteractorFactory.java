/*
 * Builds UtilInteractor instances from four injected providers. The providers are stored when the
 * factory is made and read only when get is called. Each get produces a new interactor from the
 * values the providers return at that moment.
 */
package com.dalveren.app.domain.interactor.util;

import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.tracking.Tracker;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.util.FabricClient;

import javax.inject.Provider;

public final class UtilInteractorFactory implements Provider<UtilInteractor> {
  public final Provider<Tracker> trackerProvider;
  public final Provider<DeviceStore> deviceStoreProvider;
  public final Provider<FabricClient> fabricClientProvider;
  public final Provider<EventBusWrapper> eventBusProvider;

  public UtilInteractorFactory(Provider<Tracker> trackerProvider,
      Provider<DeviceStore> deviceStoreProvider,
      Provider<FabricClient> fabricClientProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    this.trackerProvider = trackerProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.fabricClientProvider = fabricClientProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static entry point that forwards its four providers, in the same order, to the constructor.
   */
  public static UtilInteractorFactory create(Provider<Tracker> trackerProvider,
      Provider<DeviceStore> deviceStoreProvider,
      Provider<FabricClient> fabricClientProvider,
      Provider<EventBusWrapper> eventBusProvider) {
    return new UtilInteractorFactory(trackerProvider, deviceStoreProvider, fabricClientProvider, eventBusProvider);
  }
  @Override
  public UtilInteractor get() {
    // Values are passed as tracker, device store, Fabric client, then bus; this order has to match
    // the parameters of the UtilInteractor constructor.
    return new UtilInteractor(trackerProvider.get(), deviceStoreProvider.get(), fabricClientProvider.get(), eventBusProvider.get());
  }
}
