package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.util.EventBusWrapper;

public final class SettingsStoreInteractorFactory {

  /**
   * Returns a new interactor on every call.
   */
  public static SettingsStoreInteractor newInstance(EventBusWrapper eventBus, SettingsStore settingsStore) {
    return new SettingsStoreInteractor(eventBus, settingsStore);
  }
}
