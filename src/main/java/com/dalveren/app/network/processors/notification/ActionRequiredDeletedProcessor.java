package com.dalveren.app.network.processors.notification;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.Notification;

/**
 * Handles a required action deleted on the server: ACTION_REQUIRED_DELETED carries the
 * notification on the network bus.
 */
public class ActionRequiredDeletedProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    new ActionRequiredDeletedHandler().handle(data);
  }

  public static class ActionRequiredDeletedHandler {
    public void handle(Notification data) {
      EventBus.post("ACTION_REQUIRED_DELETED", new EventData(data), EventBus.BusType.NETWORK_BUS);
    }
  }
}
