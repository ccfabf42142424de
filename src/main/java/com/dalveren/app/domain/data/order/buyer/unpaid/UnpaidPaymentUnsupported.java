/*
 * Order model for a status-1 item whose payment is unsupported and whose payment status is not
 * 103.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidPaymentUnsupported extends OrderBase {

  public UnpaidPaymentUnsupported(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
