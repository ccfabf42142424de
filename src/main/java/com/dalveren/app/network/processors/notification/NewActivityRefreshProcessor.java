/*
 * Handles an activity notification in two ways. It schedules two ActivityListRequest reloads on a
 * background executor, and it passes the notification straight to the activity arrival interactor.
 * Each request is put in the RequestRegistry before it is sent.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.domain.interactor.noti.NewActivityArrivalInteractor;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.request.ActivityListRequest;
import com.dalveren.protocol.action.Notification;

public class NewActivityRefreshProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    // Delegates through the same newActivityProcessor accessor that NewActivityProcessor uses.
    ShopeeApplication.get().getComponent().newActivityProcessor().handle(data);
  }

  public static class NewActivityRefreshHandler {

    public NewActivityArrivalInteractor activityInteractor;

    public NewActivityRefreshHandler(
        NewActivityArrivalInteractor activityInteractor) {
      this.activityInteractor = activityInteractor;
    }

    public void handle(Notification data) {
      // reload the activity lists after a short delay
      org.androidannotations.api.BackgroundExecutor.execute(new Runnable() {
        public void run() {
          ActivityListRequest r1 = new ActivityListRequest();
          RequestRegistry.getInstance().putRequest(r1);
          r1.send(0, 1, 4);
          ActivityListRequest r2 = new ActivityListRequest();
          RequestRegistry.getInstance().putRequest(r2);
          r2.send(0, 1);
        }
      }, 500);

      // Runs at once, without waiting for the reloads, which start 500 milliseconds later on
      // another thread.
      activityInteractor.handleNotification(data);
    }
  }
}
