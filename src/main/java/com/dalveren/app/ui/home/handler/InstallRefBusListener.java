/*
 * Subscribes the owning StoreLaunchHandler to the INSTALL_REF_ARRIVED event on the UI bus and
 * passes each event's data on as the install ref string.
 */
package com.dalveren.app.ui.home.handler;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class InstallRefBusListener implements EventSubscriber {

  public final EventHandler busListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      String ref;
      // Data that is not a String throws ClassCastException here; null is passed through to
      // onInstallRef.
      ref = (String) event.data;
      storeLaunchHandler.onInstallRef(ref);
    }
  };

  public final StoreLaunchHandler storeLaunchHandler;

  public InstallRefBusListener(StoreLaunchHandler handler) {
    storeLaunchHandler = handler;
  }

  @Override
  public void registerUI() {
    EventBus.registerListener("INSTALL_REF_ARRIVED", busListener,
        EventBus.BusType.UI_BUS);
  }

  @Override
  public void unregisterUI() {
    EventBus.unregisterListener("INSTALL_REF_ARRIVED", busListener,
        EventBus.BusType.UI_BUS);
  }

  /**
   * Only the UI bus is used, so this non-UI register pair does nothing.
   */
  @Override
  public void unregister() {
  }

  @Override
  public void register() {
  }
}
