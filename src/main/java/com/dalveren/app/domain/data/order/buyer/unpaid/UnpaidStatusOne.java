/*
 * Order model that OrderFactory picks for payment type 2 with payment status 102 and status 1.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidStatusOne extends OrderBase {

  public UnpaidStatusOne(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
