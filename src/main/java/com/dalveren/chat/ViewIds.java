package com.dalveren.chat;

import com.dalveren.app.R;

/**
 * View ids of this module, under the names its code uses.
 */
public final class ViewIds {
    public static final int avatar = R.id.avatar;
    public static final int badge = R.id.badge;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int timeText = R.id.timeText;
    public static final int tipView = R.id.tipView;
    public static final int userNameText = R.id.userNameText;
    public static final int userSendMsgText = R.id.userSendMsgText;

    private ViewIds() {
    }
}
