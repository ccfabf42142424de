/*
 * Order model that OrderFactory picks for status-1 items with payment type 3, after the type-2 and
 * type-1 rules.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidTypeThree extends OrderBase {

  public UnpaidTypeThree(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
