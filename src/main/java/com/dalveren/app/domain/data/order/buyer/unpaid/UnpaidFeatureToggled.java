/*
 * Order model that OrderFactory picks for status 1 with payment type 1; its constructor also
 * fetches the feature toggle manager from the application component.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidFeatureToggled extends OrderBase {

  public UnpaidFeatureToggled(CheckoutItem checkoutItem) {
    super(checkoutItem);
    com.dalveren.app.application.ShopeeApplication.get().getComponent().featureToggleManager();
  }
}
