/*
 * Sends a new CheckoutInfoRequest for the notification's checkout id on every call, without
 * touching local state.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.network.request.CheckoutInfoRequest;
import com.dalveren.protocol.action.Notification;

public class CheckoutInfoProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(final Notification data) {
    new CheckoutInfoRequest().send(DataMapper.longOrMinusOne(data.checkoutid));
  }
}
