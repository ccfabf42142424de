/*
 * Order model that OrderFactory picks for payment types 14, 15, 17, 21, 23 or 26.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;

public class UnpaidExcludedType extends OrderBase {

  public UnpaidExcludedType(CheckoutItem checkoutItem) {
    super(checkoutItem);
  }
}
