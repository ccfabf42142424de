/*
 * Posts "INVALID_ITEM" with empty data on the network bus for every such notification, without
 * reading its fields.
 */
package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

public class InvalidItemProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    EventBus.post("INVALID_ITEM", new EventData(), EventBus.BusType.NETWORK_BUS);
  }
}
