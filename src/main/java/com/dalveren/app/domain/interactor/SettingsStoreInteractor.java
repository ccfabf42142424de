package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Gives a screen the data event bus and the stored accounts and shops it works with.
 */
public class SettingsStoreInteractor {

  public final EventBusWrapper eventBus;
  public final SettingsStore settingsStore;

  public SettingsStoreInteractor(EventBusWrapper eventBus, SettingsStore settingsStore) {
    this.eventBus = eventBus;
    this.settingsStore = settingsStore;
  }
}
