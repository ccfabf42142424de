package com.ixtefen.msdk;

import com.dalveren.app.R;

/** Drawables of the payment pickers. */
public final class Drawables {
    public static final int iconPlaceholder = R.drawable.ggpay_icon_placeholder;

    private Drawables() {
    }
}
