/*
 * Order model that OrderFactory picks for payment type 2, payment status 101, status 1 or 3.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidPendingConfirm extends OrderBase {

  public UnpaidPendingConfirm(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
