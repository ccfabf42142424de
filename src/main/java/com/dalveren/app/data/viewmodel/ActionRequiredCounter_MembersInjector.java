package com.dalveren.app.data.viewmodel;

import com.dalveren.app.data.store.UnreadStore;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.app.data.store.SettingConfigStore;

/**
 * Sets the injected members of a ActionRequiredCounter.
 */
public final class ActionRequiredCounter_MembersInjector {

  private ActionRequiredCounter_MembersInjector() {
  }

  public static void injectMStore(ActionRequiredCounter instance, UnreadStore store) {
    instance.mStore = store;
  }

  public static void injectMEventBus(ActionRequiredCounter instance, EventBusWrapper eventBus) {
    instance.mEventBus = eventBus;
  }

  public static void injectMSettings(ActionRequiredCounter instance, SettingConfigStore settings) {
    instance.mSettings = settings;
  }
}
