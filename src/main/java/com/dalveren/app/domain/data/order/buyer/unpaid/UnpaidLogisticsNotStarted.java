/*
 * Order model that OrderFactory picks for payment type 6 when the item reports logistics not
 * started.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidLogisticsNotStarted extends OrderBase {

  public UnpaidLogisticsNotStarted(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
