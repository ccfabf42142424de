package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * Layout resource ids inflated by the notification screens' view bindings.
 */
public final class LayoutIds {
    public static final int ACTIVITY_NOTI_DETECT = R.layout.activity_noti_detect;
    public static final int ACTIVITY_NOTI_GUIDE = R.layout.activity_noti_guide;
    public static final int ITEM_NOTI_DETECT = R.layout.item_noti_detect;
    public static final int ITEM_NOTI_DETECT_FOOTER = R.layout.item_noti_detect_footer;
    public static final int ITEM_NOTI_DETECT_SPECIAL = R.layout.item_noti_detect_special;
    public static final int itemNotiGuideImage = R.layout.item_noti_guide_image;
    public static final int itemNotiGuideText = R.layout.item_noti_guide_text;
    public static final int itemNotiGuideTitle = R.layout.item_noti_guide_title;
    public static final int itemTitle = R.layout.item_title;

    private LayoutIds() {
    }
    public static final int NOTI_GUIDE_IMAGE_ITEM = R.layout.item_noti_guide_image;
    public static final int NOTI_GUIDE_TEXT_ITEM = R.layout.item_noti_guide_text;
    public static final int NOTI_GUIDE_TITLE_ITEM = R.layout.item_noti_guide_title;
    public static final int footerItem = R.layout.item_noti_detect_footer;
    public static final int normalItem = R.layout.item_noti_detect;
    public static final int specialItem = R.layout.item_noti_detect_special;
    public static final int titleItem = R.layout.item_title;
    public static final int itemLayoutId = R.layout.notification_setting_item;
    public static final int notificationSettingLayout = R.layout.notification_setting_layout;
    public static final int notificationSettingLayout2 = R.layout.notification_setting_layout2;
}
