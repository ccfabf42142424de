package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * Background and text colours of one notification settings row.
 */
public final class NotiResIds {
    public static final int itemBackground = R.drawable.notiu_item_background;
    public static final int textEnabledColor = R.color.notiu_text_enabled_color;
    public static final int textDisabledColor = R.color.notiu_text_disabled_color;

    private NotiResIds() {
    }
}
