package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * Drawable resources of the chat SDK.
 */
public final class ChatDrawables {
    public static final int avatarBackground = R.drawable.chat_sdk_avatar_background;
    public static final int bgIndicatorSelected = R.drawable.chat_sdk_bg_indicator_selected;
    public static final int bgIndicatorUnselected = R.drawable.chat_sdk_bg_indicator_unselected;
    public static final int chat_bubble_local = R.drawable.chat_sdk_bubble_local;
    public static final int chat_bubble_local_tail = R.drawable.chat_sdk_bubble_local_tail;
    public static final int chat_bubble_remote = R.drawable.chat_sdk_bubble_remote;
    public static final int chat_bubble_remote_tail = R.drawable.chat_sdk_bubble_remote_tail;
    public static final int deliveredDark = R.drawable.chat_sdk_status_delivered_dark;
    public static final int deliveredLight = R.drawable.chat_sdk_status_delivered_light;
    public static final int emojiIcon = R.drawable.chat_sdk_ic_emoji;
    public static final int iconFailure = R.drawable.chat_sdk_ic_failure;
    public static final int iconSuccess = R.drawable.chat_sdk_ic_success;
    public static final int indicatorSelected = R.drawable.chat_sdk_indicator_selected;
    public static final int indicatorUnselected = R.drawable.chat_sdk_indicator_unselected;
    public static final int keyboardIcon = R.drawable.chat_sdk_ic_keyboard;
    public static final int product_image_placeholder = R.drawable.chat_sdk_product_image_placeholder;
    public static final int readDark = R.drawable.chat_sdk_status_read_dark;
    public static final int readLight = R.drawable.chat_sdk_status_read_light;
    public static final int sendingDark = R.drawable.chat_sdk_status_sending_dark;
    public static final int sendingLight = R.drawable.chat_sdk_status_sending_light;
    public static final int sentAlt = R.drawable.chat_sdk_status_sent_alt;
    public static final int sentDark = R.drawable.chat_sdk_status_sent_dark;
    public static final int sentLight = R.drawable.chat_sdk_status_sent_light;
    public static final int shortcutEditTagBackground = R.drawable.chat_sdk_shortcut_edit_tag_background;
    public static final int shortcutTagBackground = R.drawable.chat_sdk_shortcut_tag_background;
    public static final int thumbnailPlaceholder = R.drawable.chat_sdk_thumbnail_placeholder;

    private ChatDrawables() {
    }
}
