/*
 * Posts "WALLET_TOPUP_COMPLETED" with empty data on the UI bus, not the network bus that the other
 * event-posting processors use.
 */
package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

public class WalletTopupProcessor implements NotificationProcessor.NotificationHandler {
  @Override
  public void process(final Notification data) {
    EventBus.post("WALLET_TOPUP_COMPLETED", new EventData(), EventBus.BusType.UI_BUS);
  }
}
