package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.dalveren.protocol.action.Notification;

public class ItemBanProcessor implements NotificationHandlers.NotificationHandler {

  @Override
  public void process(Notification data) {
    // Posts ITEM_BAN on the network bus without passing any field of the notification.
    EventBus.d("ITEM_BAN", new a(), EventBus.BusType.NETWORK_BUS);
  }
}
