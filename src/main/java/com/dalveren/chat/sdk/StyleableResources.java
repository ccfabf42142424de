package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * Styleable attributes of the chat SDK views.
 */
public final class StyleableResources {
    public static final int[] CplNoticeView = R.styleable.CplNoticeView;
    public static final int CplNoticeView_crossTint = R.styleable.CplNoticeView_crossTint;
    public static final int CplNoticeView_hideCross = R.styleable.CplNoticeView_hideCross;
    public static final int CplNoticeView_noticeBackground = R.styleable.CplNoticeView_noticeBackground;
    public static final int CplNoticeView_noticeIcon = R.styleable.CplNoticeView_noticeIcon;
    public static final int CplNoticeView_noticeText = R.styleable.CplNoticeView_noticeText;
    public static final int CplNoticeView_noticeTextColor = R.styleable.CplNoticeView_noticeTextColor;
    public static final int[] RoundedFrameLayout = R.styleable.ChatRoundedFrameLayout;
    public static final int RoundedFrameLayout_cornerRadius = R.styleable.ChatRoundedFrameLayout_cornerRadius;
    public static final int[] iconImageView = R.styleable.ChatIconImageView;
    public static final int iconImageViewTintColor = R.styleable.ChatIconImageView_iconImageViewTintColor;

    private StyleableResources() {
    }
}
