/*
 * Posts "DUPLICATE_LOGIN" with empty data on the network bus and ignores the notification's
 * fields.
 */
package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

public class DuplicateLoginProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    EventBus.post("DUPLICATE_LOGIN", new EventData(), EventBus.BusType.NETWORK_BUS);
  }
}
