/*
 * Maps a checkout item to one unpaid order model, or to the nested DefaultOrder, from its numeric
 * payment type, payment status and status and two boolean checks on the item. The rules run top to
 * bottom and the first match wins, so a narrower rule must stay above any broader rule it
 * overlaps. Every branch wraps the same item as payload, and a null item fails at the first getter
 * call.
 */
package com.dalveren.app.domain.data.order.xfactory;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.domain.data.order.OrderBase;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidGeneric;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidStatusOnePaymentPending;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidLogisticsNotStarted;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidFeatureToggled;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidOrderItem;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidExcludedType;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidTypeThree;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidPaymentUnsupported;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidUnsupportedPending;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidStatusOne;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidStatusThree;
import com.dalveren.app.domain.data.order.buyer.unpaid.UnpaidPendingConfirm;

public class OrderFactory {

  // Picks the order model for a checkout item from its payment type, payment status and status.
  public static OrderBase create(CheckoutItem checkoutItem) {

    // For payment type 2, payment status 102 splits by status: status 3 gets this model and status
    // 1 the next one.
    if ((checkoutItem.getPaymentType() == 2) &&
        (checkoutItem.getPaymentStatus() == 102) && (checkoutItem.getStatus() == 3)) {
      return new UnpaidStatusThree(checkoutItem);
    }

    if ((checkoutItem.getPaymentType() == 2) &&
        (checkoutItem.getPaymentStatus() == 102) && (checkoutItem.getStatus() == 1)) {
      return new UnpaidStatusOne(checkoutItem);
    }

    if (
        (checkoutItem.getPaymentType() == 2) && (checkoutItem.getPaymentStatus() == 101) && (
            checkoutItem.getStatus() == 1 || checkoutItem.getStatus() == 3
        )) {
      return new UnpaidPendingConfirm(checkoutItem);
    }

    // Must stay above the broader type-2, status-1 rule below, which would otherwise also take
    // payment status 103.
    if ((checkoutItem.getPaymentType() == 2) && (checkoutItem.getStatus() == 1)
        && (checkoutItem.getPaymentStatus() == 103)) {
      return new UnpaidStatusOnePaymentPending(checkoutItem);
    }

    // Catches the remaining type-2, status-1 items, e.g. payment status 104; a type-2 item with
    // status 3 and payment status 103 matches no rule here or below and ends as DefaultOrder.
    if ((checkoutItem.getPaymentType() == 2) && (checkoutItem.getStatus() == 1)) {
      return new UnpaidGeneric(checkoutItem);
    }

    if (checkoutItem.getStatus() == 1 && checkoutItem.getPaymentType() == 1) {
      return new UnpaidFeatureToggled(checkoutItem);
    }

    if (checkoutItem.getStatus() == 1 && checkoutItem.getPaymentType() == 3) {
      return new UnpaidTypeThree(checkoutItem);
    }

    // A type-6 item whose logistics have started falls through to the later status-based rules.
    if ((checkoutItem.getPaymentType() == 6) && checkoutItem.logisticsNotStarted()) {
      return new UnpaidLogisticsNotStarted(checkoutItem);
    }

    // These types match whatever their status, so a type-14 item with status 1 lands here and
    // never reaches the unsupported-payment rules.
    if (checkoutItem.getPaymentType() == 14 || checkoutItem.getPaymentType() == 21
        || checkoutItem.getPaymentType() == 15 || checkoutItem.getPaymentType() == 17
        || checkoutItem.getPaymentType() == 23 || checkoutItem.getPaymentType() == 26) {
      return new UnpaidExcludedType(checkoutItem);
    }

    // Placed before the unsupported-payment rules, so a type-29 item with status 1 and payment
    // status 103 gets this model even when its payment is unsupported.
    if (checkoutItem.getStatus() == 1 && checkoutItem.getPaymentStatus() == 103
        && checkoutItem.getPaymentType() == 29) {
      return new UnpaidOrderItem(checkoutItem);
    }
    // Ranked above the next rule, which drops the payment status test and would otherwise also
    // take payment status 103.
    if (checkoutItem.getStatus() == 1 && checkoutItem.isPaymentUnsupported()
        && checkoutItem.getPaymentStatus() == 103) {
      return new UnpaidUnsupportedPending(checkoutItem);
    }

    if (checkoutItem.getStatus() == 1 && checkoutItem.isPaymentUnsupported()) {
      return new UnpaidPaymentUnsupported(checkoutItem);
    }

    // Reached when no rule matches, e.g. status 2 with payment type 1.
    return new DefaultOrder(checkoutItem);

  }

  /**
   * Fallback model that only wraps the checkout item.
   */
  public static class DefaultOrder extends OrderBase {

    public DefaultOrder(CheckoutItem checkoutItem) {
      super(checkoutItem);
    }
  }
}
