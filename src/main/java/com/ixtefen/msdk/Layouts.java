package com.ixtefen.msdk;

import com.dalveren.app.R;

/** Layouts of the payment pickers. */
public final class Layouts {
    public static final int itemListDialog = R.layout.ggpay_item_list_dialog;
    public static final int listItem = R.layout.ggpay_list_item;
    public static final int denominationItem = R.layout.ggpay_denomination_item;

    private Layouts() {
    }
}
