/*
 * Forwards each new-activity notification to the handler returned by the component's
 * newActivityProcessor accessor and does no other work.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.protocol.action.Notification;

public class NewActivityProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().newActivityProcessor().handle(data);
  }


}
