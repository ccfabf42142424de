package com.dalveren.plugins.chat;

import com.dalveren.app.R;

/**
 * Styleable attributes of the chat plugin views.
 */
public final class ChatStyleables {
    public static final int[] RoundedFrameLayout = R.styleable.ChatPluginRoundedFrameLayout;
    public static final int RoundedFrameLayout_topLeftCornerRadius = R.styleable.ChatPluginRoundedFrameLayout_topLeftCornerRadius;
    public static final int RoundedFrameLayout_topRightCornerRadius = R.styleable.ChatPluginRoundedFrameLayout_topRightCornerRadius;
    public static final int RoundedFrameLayout_bottomLeftCornerRadius = R.styleable.ChatPluginRoundedFrameLayout_bottomLeftCornerRadius;
    public static final int RoundedFrameLayout_bottomRightCornerRadius = R.styleable.ChatPluginRoundedFrameLayout_bottomRightCornerRadius;
    public static final int[] RoundedImageView = R.styleable.ChatPluginRoundedImageView;
    public static final int RoundedImageView_android_adjustViewBounds = R.styleable.ChatPluginRoundedImageView_android_adjustViewBounds;
    public static final int RoundedImageView_radius = R.styleable.ChatPluginRoundedImageView_radius;
    public static final int RoundedImageView_topLeftRadius = R.styleable.ChatPluginRoundedImageView_topLeftRadius;
    public static final int RoundedImageView_topRightRadius = R.styleable.ChatPluginRoundedImageView_topRightRadius;
    public static final int RoundedImageView_bottomLeftRadius = R.styleable.ChatPluginRoundedImageView_bottomLeftRadius;
    public static final int RoundedImageView_bottomRightRadius = R.styleable.ChatPluginRoundedImageView_bottomRightRadius;

    private ChatStyleables() {
    }
}
