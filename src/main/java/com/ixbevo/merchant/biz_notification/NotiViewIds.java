package com.ixbevo.merchant.biz_notification;

import com.dalveren.app.R;

/**
 * View ids the notification screens' bindings look up.
 */
public final class NotiViewIds {
    public static final int LOADING_LAYOUT = R.id.noti_detect_loading_layout;
    public static final int PROGRESS_VIEW = R.id.noti_detect_progress_view;
    public static final int RECYCLER_VIEW = R.id.noti_detect_recycler_view;
    public static final int TEXT_VIEW_1 = R.id.noti_detect_text_view_1;
    public static final int TEXT_VIEW_2 = R.id.noti_detect_text_view_2;
    public static final int TEXT_VIEW_3 = R.id.noti_detect_text_view_3;
    public static final int TITLE_VIEW = R.id.noti_guide_title_view;
    public static final int LIST_VIEW = R.id.noti_guide_list_view;
    public static final int CONTENT = R.id.noti_detect_content;
    public static final int TIME = R.id.noti_detect_time;
    public static final int FOOTER_TIME = R.id.noti_detect_footer_time;
    public static final int FUN = R.id.noti_detect_fun;
    public static final int DESC = R.id.noti_detect_desc;
    public static final int guideImage = R.id.noti_guide_image;
    public static final int guideText = R.id.noti_guide_text;
    public static final int guideTitle = R.id.noti_guide_title;

    private NotiViewIds() {
    }
}
