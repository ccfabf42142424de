/*
 * Records a return update for an order. The handler stores the notification's return id under an
 * OrderKey whose flag says whether the notification's shop belongs to the current user. It then
 * emits "RETURN_UPDATE_NOTI" with empty data.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.data.store.order.ReturnIdStore;
import com.dalveren.app.data.viewmodel.OrderKey;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.network.request.order.OrderDetailRequest;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.Notification;

public class ReturnUpdateProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().returnUpdateProcessor().handle(data);
  }

  public static class ReturnUpdateHandler {

    public final EventBusWrapper eventBusWrapper;
    public final OrderNotiStore orderNotiStore;

    public ReturnUpdateHandler(
        EventBusWrapper eventBusWrapper,
        OrderNotiStore orderNotiStore,
        ReturnIdStore returnIdStore) {
      this.eventBusWrapper = eventBusWrapper;
      this.orderNotiStore = orderNotiStore;
    }

    public void handle(Notification data) {
      OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
      orderDetailRequest.setOrderAndShop(data.orderid, data.shopid);
      final OrderKey orderKey =
          new OrderKey(LoginSession.isCurrentUser(data.shopid), 5);
      // The return id is passed on as it arrives, without the conversion the checkout handlers
      // apply to their ids.
      this.orderNotiStore.putReturnId(orderKey, data.return_id);
      eventBusWrapper.register("RETURN_UPDATE_NOTI", new com.ixtefen.android.appkit.eventbus.EventData());
    }
  }
}
