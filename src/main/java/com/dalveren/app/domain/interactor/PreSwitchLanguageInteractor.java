/*
 * Clears the language repository and then sends languagePreSwitched, so listeners are told after
 * the stored language data is gone.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.data.store.LanguageRepository;
import com.dalveren.app.util.EventBusWrapper;

public class PreSwitchLanguageInteractor extends Interactor {

  public final LanguageRepository languageStore;

  public PreSwitchLanguageInteractor(
      EventBusWrapper eventBus, LanguageRepository languageStore) {
    super(eventBus);
    this.languageStore = languageStore;
  }

  @Override
  public void onExecute() {
    // Clearing comes first, so any listener that queries the store after the event finds it
    // already emptied.
    languageStore.clear();
    bus.getBus().languagePreSwitched.send();
  }

  @Override
  public String getName() {
    return "PreSwitchLanguageInteractor";
  }
}
