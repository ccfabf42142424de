package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * Dimension resources of the chat SDK.
 */
public final class DimenResources {
    public static final int badgeBorderWidth = R.dimen.chat_sdk_badge_border_width;
    public static final int badgeDotSize = R.dimen.chat_sdk_badge_dot_size;
    public static final int badgeHorizontalPadding = R.dimen.chat_sdk_badge_horizontal_padding;
    public static final int badgeSize = R.dimen.chat_sdk_badge_size;
    public static final int nameGap = R.dimen.chat_sdk_name_gap;
    public static final int usernameTextSize = R.dimen.chat_sdk_username_text_size;

    private DimenResources() {
    }
}
