package com.dalveren.sz.library.livechat;

import com.dalveren.app.R;

/**
 * Layout resources of the live chat library.
 */
public final class LiveChatLayouts {
    public static final int activity_file_preview = R.layout.livechat_activity_file_preview;
    public static final int loading = R.layout.livechat_loading;
    public static final int toast = R.layout.livechat_toast;
    public static final int videoViewerView = R.layout.livechat_video_viewer_view;
    public static final int viewImageBrowser = R.layout.livechat_view_image_browser;
    public static final int view_file_preview = R.layout.livechat_view_file_preview;

    private LiveChatLayouts() {
    }
}
