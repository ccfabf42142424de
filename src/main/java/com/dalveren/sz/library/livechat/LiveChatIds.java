package com.dalveren.sz.library.livechat;

import com.dalveren.app.R;

/**
 * View ids of the live chat library.
 */
public final class LiveChatIds {
    public static final int checkBox = R.id.checkBox;
    public static final int closeButton = R.id.closeButton;
    public static final int controlIcon = R.id.controlIcon;
    public static final int controls = R.id.controls;
    public static final int currentTime = R.id.currentTime;
    public static final int duration = R.id.duration;
    public static final int file_preview_view = R.id.file_preview_view;
    public static final int imageBrowser = R.id.imageBrowser;
    public static final int loadingMessage = R.id.loadingMessage;
    public static final int msgTv = R.id.msgTv;
    public static final int pageIndicator = R.id.pageIndicator;
    public static final int playerView = R.id.playerView;
    public static final int progressBar = R.id.progressBar;
    public static final int progressWheel = R.id.progressWheel;
    public static final int rootContainer = R.id.rootContainer;
    public static final int toastIcon = R.id.toastIcon;

    private LiveChatIds() {
    }
}
