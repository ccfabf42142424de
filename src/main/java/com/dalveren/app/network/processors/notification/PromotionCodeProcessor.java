/*
 * Saves the voucher described by a promotion-code notification into the login store. When the
 * voucher's user is the current user, it also calls subscribe on the UI event bus helper with
 * "PROMOTION_VOUCHER". The handler is fetched from the application component on each call.
 */
package com.dalveren.app.network.processors.notification;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.data.WebRecord;
import com.dalveren.app.domain.data.DataMapper;
import com.dalveren.app.util.LogFormatter;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.protocol.action.Notification;

public class PromotionCodeProcessor implements NotificationProcessor.NotificationHandler {

  @Override
  public void process(Notification data) {
    ShopeeApplication.get().getComponent().promotionCodeProcessor().handle(data);
  }

  public static class PromotionCodeHandler {

    public final UiEventBusHelper eventBus;
    public final UserInfo userInfo;
    public final LoginStore promotionStore;

    public PromotionCodeHandler(
        UiEventBusHelper eventBus,
        UserInfo userInfo,
        LoginStore promotionStore) {
      this.eventBus = eventBus;
      this.userInfo = userInfo;
      this.promotionStore = promotionStore;
    }

    public void handle(Notification data) {
      WebRecord record = new WebRecord();
      // The fields map to WebRecord setters as named here: userid to createdAt, voucher code to
      // name, currency to tag, minimum spend to updatedAt and discount value to expiresAt.
      record.setCreatedAt(
          DataMapper.intOrMinusOne(
              LogFormatter.checkNotNull("PromotionCodeProcessor", data.userid)));
      record.setName(DataMapper.nonNullString(data.voucher_code));
      record.setTag(DataMapper.nonNullString(data.currency));
      record.setUpdatedAt(DataMapper.longOrMinusOne(data.voucher_min_spend));
      record.setExpiresAt(DataMapper.longOrMinusOne(data.voucher_discount_value));
      promotionStore.saveVoucher(record);

      // Reads the user id back from createdAt; the voucher was saved above whether or not this
      // matches.
      if (userInfo.getUserId() == record.getCreatedAt()) {
        eventBus.subscribe("PROMOTION_VOUCHER", new com.ixtefen.android.appkit.eventbus.EventData());
      }
    }
  }
}
