package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * Colours of the notification check list and the notification settings.
 */
public final class NotiColors {
    public static final int button_disabled_text = R.color.notiu_button_disabled_text;
    public static final int button_enabled_text = R.color.notiu_button_enabled_text;
    public static final int failedStatus = R.color.notiu_failed_status;
    public static final int footerLink = R.color.notiu_footer_link;
    public static final int item_background = R.color.notiu_item_background;
    public static final int keep_alive_active_text = R.color.notiu_keep_alive_active_text;
    public static final int secondaryStatus = R.color.notiu_secondary_status;
    public static final int twink_highlight = R.color.notiu_twink_highlight;
    public static final int unknownStatus = R.color.notiu_unknown_status;

    private NotiColors() {
    }
}
