/*
 * Accepts a notification and does nothing, so this type of notification has no effect.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.protocol.action.Notification;

public class IgnoredProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
  }
}
