/*
 * Routes an action-system notification to a handler from the application's dependency component.
 * The handler logs the call and passes the notification on to a NewActionRequireArrivalInteractor.
 * The processor keeps no state of its own.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.domain.interactor.noti.NewActionRequireArrivalInteractor;
import com.dalveren.log.LogUtil;
import com.dalveren.protocol.action.Notification;

public class ActionSystemMessageProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    // The handler is looked up from the component on every call rather than kept in a field.
    ShopeeApplication.get().getComponent().actionSystemMessageProcessor().handle(data);
  }

  public static class ActionSystemMessageHandler {

    public final NewActionRequireArrivalInteractor notificationInteractor;

    public ActionSystemMessageHandler(
        NewActionRequireArrivalInteractor notificationInteractor) {
      this.notificationInteractor = notificationInteractor;
    }

    public void handle(Notification data) {
      LogUtil.info("ActionSystemMessageProcessor", "process");
      notificationInteractor.handleNotification(data);
    }
  }
}
