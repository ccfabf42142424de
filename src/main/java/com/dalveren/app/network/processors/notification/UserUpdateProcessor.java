package com.dalveren.app.network.processors.notification;

import com.dalveren.app.network.request.PushSettingRequest;
import com.dalveren.protocol.action.Notification;

/**
 * Sends a PushSettingRequest for the notification's user id, and sends nothing when the user id is
 * null.
 */
public class UserUpdateProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    if(data.userid!=null) {
      new PushSettingRequest().send(data.userid);
    }
  }
}
