package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.a;
import com.dalveren.protocol.action.Notification;

public class WalletTopupProcessor implements NotificationHandlers.NotificationHandler {
  @Override
  public void process(final Notification data) {
    // Posted on the UI bus, while most handlers here post on the network bus.
    EventBus.d("WALLET_TOPUP_COMPLETED", new a(), EventBus.BusType.UI_BUS);
  }
}
