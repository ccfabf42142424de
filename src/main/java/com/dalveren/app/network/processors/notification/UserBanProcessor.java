package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.dalveren.protocol.action.Notification;

public class UserBanProcessor implements NotificationHandlers.NotificationHandler {

  @Override
  public void process(Notification data) {
    // Unlike the item ban, the whole notification travels with the USER_BAN event.
    EventBus.d("USER_BAN", new a(data), EventBus.BusType.NETWORK_BUS);
  }
}
