package com.dalveren.app.network.processors.notification.offer;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.network.processors.notification.NotificationProcessor;
import com.dalveren.protocol.action.Notification;

/**
 * Handles a changed offer: OFFER_CHANGED carries the notification on the network bus.
 */
public class OfferChangedProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    new OfferChangedHandler().handle(data);
  }

  public static class OfferChangedHandler {
    public void handle(Notification data) {
      EventBus.post("OFFER_CHANGED", new EventData(data), EventBus.BusType.NETWORK_BUS);
    }
  }
}
