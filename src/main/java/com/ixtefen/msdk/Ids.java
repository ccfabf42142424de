package com.ixtefen.msdk;

import com.dalveren.app.R;

/** View ids of the payment picker layouts. */
public final class Ids {
    public static final int itemList = R.id.ggpay_item_list;
    public static final int title = R.id.ggpay_title;
    public static final int button = R.id.ggpay_button;
    public static final int itemName = R.id.ggpay_item_name;
    public static final int itemIcon = R.id.ggpay_item_icon;
    public static final int priceButton = R.id.ggpay_price_button;
    public static final int priceText = R.id.ggpay_price_text;
    public static final int currencyIcon = R.id.ggpay_currency_icon;
    public static final int promotionIcon = R.id.ggpay_promotion_icon;

    private Ids() {
    }
}
