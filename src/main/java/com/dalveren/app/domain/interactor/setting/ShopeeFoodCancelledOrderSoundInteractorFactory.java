/*
 * Builds ShopeeFoodCancelledOrderSoundInteractor through its static create method, which forwards
 * the bus and sound preference store to the constructor; get, required by Provider, always throws
 * UnsupportedOperationException, so create is the only working path.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ShopeeFoodCancelledOrderSoundInteractorFactory implements Provider<ShopeeFoodCancelledOrderSoundInteractor> {
  public static ShopeeFoodCancelledOrderSoundInteractor create(EventBusWrapper eventBus,
      SoundPrefStore soundPrefStore) {
    return new ShopeeFoodCancelledOrderSoundInteractor(eventBus, soundPrefStore);
  }
  @Override
  public ShopeeFoodCancelledOrderSoundInteractor get() {
    // No dependencies are held here; instances are built through create()
    throw new UnsupportedOperationException();
  }
}
