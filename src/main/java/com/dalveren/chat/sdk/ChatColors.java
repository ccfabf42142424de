package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * Colour resources of the chat SDK.
 */
public final class ChatColors {
    public static final int disabledColor = R.color.chat_sdk_disabled;
    public static final int highlight_text = R.color.chat_sdk_highlight_text;
    public static final int keyboardBackground = R.color.chat_sdk_keyboard_background;
    public static final int linkText = R.color.chat_sdk_link_text;
    public static final int noticeBackground = R.color.chat_sdk_notice_background;
    public static final int noticeText = R.color.chat_sdk_notice_text;
    public static final int priceBeforeDiscountText = R.color.chat_sdk_price_before_discount_text;
    public static final int primary = R.color.chat_sdk_primary;
    public static final int primaryText = R.color.chat_sdk_primary_text;
    public static final int secondary = R.color.chat_sdk_secondary;
    public static final int shortcutTagText = R.color.chat_sdk_shortcut_tag_text;

    private ChatColors() {
    }
}
