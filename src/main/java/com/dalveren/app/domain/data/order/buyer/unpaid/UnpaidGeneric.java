/*
 * Order model for any type-2, status-1 item the earlier payment status rules skip.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidGeneric extends OrderBase {

  public UnpaidGeneric(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
