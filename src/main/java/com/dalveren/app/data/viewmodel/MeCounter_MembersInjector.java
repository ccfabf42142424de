package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Sets the injected members of a MeCounter.
 */
public final class MeCounter_MembersInjector {

  private MeCounter_MembersInjector() {
  }

  public static void injectMStore(MeCounter instance, UnreadStore store) {
    instance.mStore = store;
  }

  public static void injectMEventBus(MeCounter instance, EventBusWrapper eventBus) {
    instance.mEventBus = eventBus;
  }
}
