/*
 * Background use case, queued in the notification task group, that resets the stored notification
 * list. It writes a null list through a NotificationListStore backed by the app's
 * notification_list shared preferences.
 */
package com.dalveren.app.domain.interactor;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.NotificationListStore;
import com.dalveren.app.util.EventBusWrapper;

public class ClearNotificationInteractor
    extends AbstractInteractor {

  public ClearNotificationInteractor(
      EventBusWrapper threadPool) {
    super(threadPool);
  }

  @Override
  public void doWork() {
    // A new store is built on each run, using the preferences fetched from the application
    // singleton.
    new NotificationListStore(ShopeeApplication.get().getSharedPreferences("notification_list", 4)).setList(null);
  }

  @Override
  public String getTag() {
    return "ClearNotificationInteractor";
  }

  @Override
  public String getTaskGroup() {
    return "notification";
  }
}
