/*
 * Despite its name, this factory builds RingtoneSettingInteractor from a bus and a SoundPrefStore
 * through its static create method; its Provider get method always throws
 * UnsupportedOperationException, so create must be used.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.SoundPrefStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class ShopeeFoodSoundSettingInteractorFactory implements Provider<RingtoneSettingInteractor> {
  public static RingtoneSettingInteractor create(EventBusWrapper eventBus,
      SoundPrefStore soundPrefStore) {
    return new RingtoneSettingInteractor(eventBus, soundPrefStore);
  }
  @Override
  public RingtoneSettingInteractor get() {
    // No dependencies are held here; instances are built through create()
    throw new UnsupportedOperationException();
  }
}
