package com.dormelio.xco.transfer.widget;

import com.dalveren.app.R;

/** Drawables of the transfer widget. */
public final class DrawableRes2 {
    public static final int currency = R.drawable.xco_currency;
    public static final int iconEnabled = R.drawable.xco_icon_enabled;
    public static final int iconDisabled = R.drawable.xco_icon_disabled;
    public static final int buttonEnabled = R.drawable.xco_button_enabled;
    public static final int buttonDisabled = R.drawable.xco_button_disabled;

    private DrawableRes2() {
    }
}
