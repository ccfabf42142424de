/*
 * Clears a cancelled checkout from local state. The handler comes from the application component.
 * It removes the checkout id from the id store and the item store, records the id in the order
 * notification store, and emits "CHECKOUT_ITEM_CANCEL" carrying the id.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.CheckoutIdStore;
import com.dalveren.app.data.store.CheckoutItemStore;
import com.dalveren.app.data.store.OrderNotiStore;
import com.dalveren.app.data.viewmodel.OrderKey;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.util.EventBusWrapper;
import com.dalveren.protocol.action.Notification;

public class CheckoutCancelProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().checkoutCancelProcessor().handle(data);
  }

  public static class CheckoutCancelHandler {

    public final EventBusWrapper eventBusWrapper;
    public final CheckoutItemStore checkoutStore;
    public final OrderNotiStore orderStore;
    /**
     * The field named cartStore holds the CheckoutIdStore.
     */
    public final CheckoutIdStore cartStore;

    public CheckoutCancelHandler(
        EventBusWrapper eventBusWrapper,
        CheckoutItemStore checkoutStore,
        OrderNotiStore orderStore,
        CheckoutIdStore cartStore) {
      this.eventBusWrapper = eventBusWrapper;
      this.checkoutStore = checkoutStore;
      this.orderStore = orderStore;
      this.cartStore = cartStore;
    }

    public void handle(Notification data) {
      final long checkoutId = DataMapper.longOrMinusOne(data.checkoutid);
      this.cartStore.remove(checkoutId);
      this.checkoutStore.remove(checkoutId);
      // The id is filed under a fixed OrderKey built from false and 9, the same key the paid
      // handler uses.
      this.orderStore.putCheckoutId(new OrderKey(false, 9), checkoutId);

      // The cast makes the id the event's Object payload.
      eventBusWrapper.register("CHECKOUT_ITEM_CANCEL", new com.ixtefen.android.appkit.eventbus.EventData((Object) checkoutId));
    }
  }
}
