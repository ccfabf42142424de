/*
 * Order model that OrderFactory picks for payment type 2, status 1 and payment status 103.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidStatusOnePaymentPending extends OrderBase {

  public UnpaidStatusOnePaymentPending(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
