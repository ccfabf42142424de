/*
 * Wraps a checkout item as an order through OrderBase.
 */
package com.dalveren.app.domain.data.order.buyer.unpaid

import com.dalveren.app.data.viewmodel.CheckoutItem
import com.dalveren.app.domain.data.order.OrderBase

class UnpaidOrderItem(checkout: CheckoutItem) : OrderBase(checkout)
