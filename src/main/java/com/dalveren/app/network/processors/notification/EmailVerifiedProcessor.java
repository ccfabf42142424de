/*
 * Marks the signed-in user's email as verified when the notification names that user. The handler
 * sets the flag on the in-memory UserInfo, persists it to the stored user record if one exists,
 * and emits "EMAIL_VERIFIED" carrying the UserInfo.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.SettingsStore;
import com.dalveren.app.database.orm.bean.DBUserInfo;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.Notification;

public class EmailVerifiedProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().emailVerifiedProcessor().handle(data);
  }

  public static class EmailVerifiedHandler {
    /**
     * These fields are public and not final, unlike the fields of the sibling handlers.
     */
    public EventBusWrapper eventBusWrapper;
    public UserInfo userInfo;
    public SettingsStore userStore;

    public EmailVerifiedHandler(EventBusWrapper eventBusWrapper,
                                             UserInfo userInfo, SettingsStore userStore) {
      this.eventBusWrapper = eventBusWrapper;
      this.userInfo = userInfo;
      this.userStore = userStore;
    }

    public void handle(Notification data) {

      long userId = DataMapper.longOrMinusOne(data.userid);

      // A notification naming any other user id changes nothing.
      if (userInfo.getUserId() == userId) {
        userInfo.setEmailVerified(true);
        // Looks up the record by the current user's id, which equals the notification's id at this
        // point.
        DBUserInfo dbUserInfo = userStore.getUserInfo(userInfo.getUserId());
        // A missing stored record is skipped, but the in-memory flag is still set and the event is
        // still sent.
        if (dbUserInfo != null) {
          dbUserInfo.setEmailVerified(true);
          userStore.saveUserInfo(dbUserInfo);
        }
        eventBusWrapper.register("EMAIL_VERIFIED", new com.ixtefen.android.appkit.eventbus.EventData(userInfo));
      }
    }
  }
}
