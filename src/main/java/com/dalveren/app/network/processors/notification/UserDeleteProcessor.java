package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

/**
 * Posts "USER_DELETE" with empty data on the network bus; unlike the ban processor, it does not
 * forward the notification.
 */
public class UserDeleteProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(final Notification data) {
    EventBus.post("USER_DELETE", new EventData(), EventBus.BusType.NETWORK_BUS);
  }
}
