package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.dalveren.protocol.action.Notification;

public class DuplicateLoginProcessor implements NotificationHandlers.NotificationHandler {

  @Override
  public void process(Notification data) {
    // Posts DUPLICATE_LOGIN on the network bus without passing any field of the notification.
    EventBus.d("DUPLICATE_LOGIN", new a(), EventBus.BusType.NETWORK_BUS);
  }
}
