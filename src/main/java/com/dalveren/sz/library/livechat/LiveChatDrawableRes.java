package com.dalveren.sz.library.livechat;

import com.dalveren.app.R;

/**
 * Drawable resources of the live chat library.
 */
public final class LiveChatDrawableRes {
    public static final int ic_error = R.drawable.livechat_ic_error;
    public static final int iconPause = R.drawable.livechat_icon_pause;
    public static final int iconPlay = R.drawable.livechat_icon_play;
    public static final int iconReplay = R.drawable.livechat_icon_replay;
    public static final int indicatorNormal = R.drawable.livechat_indicator_normal;
    public static final int indicatorSelected = R.drawable.livechat_indicator_selected;

    private LiveChatDrawableRes() {
    }
}
