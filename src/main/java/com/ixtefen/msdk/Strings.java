package com.ixtefen.msdk;

import com.dalveren.app.R;

/** String resources of the payment pickers. */
public final class Strings {
    public static final int denominationTitle = R.string.ggpay_denomination_title;
    public static final int channelTitle = R.string.ggpay_channel_title;
    public static final int channelButtonText = R.string.ggpay_channel_button_text;

    private Strings() {
    }
}
