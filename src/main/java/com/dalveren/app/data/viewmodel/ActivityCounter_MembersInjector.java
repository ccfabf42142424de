package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;

/**
 * Sets the injected members of a ActivityCounter.
 */
public final class ActivityCounter_MembersInjector {

  private ActivityCounter_MembersInjector() {
  }

  public static void injectMStore(ActivityCounter instance, UnreadStore store) {
    instance.mStore = store;
  }

  public static void injectMEventBus(ActivityCounter instance, EventBusWrapper eventBus) {
    instance.mEventBus = eventBus;
  }
}
