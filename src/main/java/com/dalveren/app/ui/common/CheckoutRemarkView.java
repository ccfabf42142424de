/*
 * Displays the remark text of either an order or a checkout item in a single TextView. accept
 * picks the source by runtime type, ignores any other object, and routes the remark into the same
 * textView.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalveren.app.data.viewmodel.CheckoutItem;
import com.dalveren.app.data.viewmodel.OrderDetail;
import com.dalveren.app.ui.base.Consumer;

public class CheckoutRemarkView extends RelativeLayout implements Consumer<Object> {

    /**
     * Not assigned by the constructor here, so it must be set before accept or setText is called.
     */
    public TextView textView;

    public CheckoutRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showCheckoutRemark(CheckoutItem checkoutItemInfo) {
        setText(checkoutItemInfo.getRemark());
    }

    public void showOrderRemark(OrderDetail orderDetail) {
        setText(orderDetail.getRemark());
    }

    @Override
    public void accept(Object info) {
        if (info instanceof OrderDetail) {
            OrderDetail orderInfo = (OrderDetail) info;
            showOrderRemark(orderInfo);
        } else if (info instanceof CheckoutItem) {
            CheckoutItem checkoutItemInfo = (CheckoutItem) info;
            showCheckoutRemark(checkoutItemInfo);
        }
    }

    /**
     * Treats the argument as a string resource id.
     */
    public void setText(int r) {
        textView.setText(r);
    }

    public void setText(String s) {
        textView.setText(s);
    }
}
