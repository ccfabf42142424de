/*
 * Order model for a status-1 item with unsupported payment and payment status 103.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidUnsupportedPending extends OrderBase {

  public UnpaidUnsupportedPending(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
