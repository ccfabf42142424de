/*
 * Builds ShopeeFoodIncomingOrderSoundInteractor only through its static create method, handing it
 * the bus and sound preference store; the Provider get method always throws
 * UnsupportedOperationException.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ShopeeFoodIncomingOrderSoundInteractorFactory implements Provider<ShopeeFoodIncomingOrderSoundInteractor> {
  public static ShopeeFoodIncomingOrderSoundInteractor create(EventBusWrapper eventBus,
      SoundPrefStore soundPrefStore) {
    return new ShopeeFoodIncomingOrderSoundInteractor(eventBus, soundPrefStore);
  }
  @Override
  public ShopeeFoodIncomingOrderSoundInteractor get() {
    // No dependencies are held here; instances are built through create()
    throw new UnsupportedOperationException();
  }
}
