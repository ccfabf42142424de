/*
 * Requests updated shop info for the notification's shop id, and sends no request when the shop id
 * is null.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.network.request.ShopInfoUpdateRequest;
import com.dalveren.protocol.action.Notification;

public class ShopUpdateProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    if(data.shopid!=null) {
      new ShopInfoUpdateRequest().send(data.shopid);
    }
  }
}
