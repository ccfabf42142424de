/*
 * Forwards SHOW_BOTTOM_BAR_MESSAGE_HOME_VIEW events from the network bus to a TabIconHandler,
 * casting each event's data to ToolTipHomeViewItem.
 */
package com.dalveren.app.ui.home.handler;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.dalveren.app.data.viewmodel.ToolTipHomeViewItem;

public final class TabIconBusListener implements EventSubscriber {

  public final EventHandler busListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      ToolTipHomeViewItem data;
      // Any other data type throws ClassCastException; null is passed on unchanged.
      data = (ToolTipHomeViewItem) event.data;
      tabIconHandler.onTabIconData(data);
    }
  };

  public final TabIconHandler tabIconHandler;

  public TabIconBusListener(TabIconHandler handler) {
    tabIconHandler = handler;
  }

  /**
   * Subscription lives on the network bus through register and unregister; the UI pair is empty,
   * so registerUI alone subscribes nothing.
   */
  @Override
  public void register() {
    EventBus.registerListener("SHOW_BOTTOM_BAR_MESSAGE_HOME_VIEW",
        busListener, EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public void unregister() {
    EventBus.unregisterListener("SHOW_BOTTOM_BAR_MESSAGE_HOME_VIEW",
        busListener, EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public void registerUI() {
  }

  @Override
  public void unregisterUI() {
  }
}
