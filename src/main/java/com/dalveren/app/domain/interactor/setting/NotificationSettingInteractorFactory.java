/*
 * Builds NotificationSettingInteractor instances only through its static create method, which
 * passes the bus and store straight to the constructor; the Provider interface is implemented, but
 * get always throws UnsupportedOperationException.
 */
package com.dalveren.app.domain.interactor.setting;

import com.dalveren.app.data.store.NotificationSettingStore;
import com.dalveren.app.util.EventBusWrapper;

import javax.inject.Provider;

public final class NotificationSettingInteractorFactory implements Provider<NotificationSettingInteractor> {
  public static NotificationSettingInteractor create(EventBusWrapper eventBus,
      NotificationSettingStore notificationSettingStore) {
    return new NotificationSettingInteractor(eventBus, notificationSettingStore);
  }
  @Override
  public NotificationSettingInteractor get() {
    // No dependencies are held here; instances are built through create()
    throw new UnsupportedOperationException();
  }
}
