package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

/**
 * Posts "USER_BAN" on the network bus with the whole notification as event data, so listeners can
 * read its fields.
 */
public class UserBanProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    EventBus.post("USER_BAN", new EventData(data), EventBus.BusType.NETWORK_BUS);
  }
}
