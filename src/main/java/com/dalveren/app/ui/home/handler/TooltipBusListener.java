/*
 * Forwards SHOW_BOTTOM_BAR_MESSAGE_HOME_VIEW events from the network bus to a TooltipHandler,
 * using the same event key as TabIconBusListener.
 */
package com.dalveren.app.ui.home.handler;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventHandler;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;
import com.dalveren.app.data.viewmodel.ToolTipHomeViewItem;

public final class TooltipBusListener implements EventSubscriber {

  public final EventHandler busListener = new EventHandler() {
    @Override
    public void onEvent(EventData event) {
      ToolTipHomeViewItem data;
      // Any data that is not a ToolTipHomeViewItem throws ClassCastException; null is passed on
      // unchanged.
      data = (ToolTipHomeViewItem) event.data;
      tooltipHandler.onTooltipData(data);
    }
  };

  public final TooltipHandler tooltipHandler;

  public TooltipBusListener(TooltipHandler handler) {
    tooltipHandler = handler;
  }

  /**
   * Only register and unregister touch the bus; registerUI and unregisterUI do nothing.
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
