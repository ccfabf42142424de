package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * String resources of the chat SDK.
 */
public final class ChatStrings {
    public static final int badgeMaxNumber = R.string.chat_sdk_badge_max_number;
    public static final int defaultUsername = R.string.chat_sdk_default_user_name;
    public static final int imageSaveFailed = R.string.chat_sdk_image_save_failed;
    public static final int imageSaved = R.string.chat_sdk_image_saved;
    public static final int inputHint = R.string.chat_sdk_input_hint;
    public static final int notificationSettingsTitle = R.string.chat_sdk_notification_settings_title;
    public static final int orderItemCountMultiple = R.string.chat_sdk_order_item_count_multiple;
    public static final int orderItemCountSingle = R.string.chat_sdk_order_item_count_single;
    public static final int orderPrice = R.string.chat_sdk_order_price;
    public static final int permissionSettingsMessage = R.string.chat_sdk_permission_settings_message;
    public static final int permissionSettingsTitle = R.string.chat_sdk_permission_settings_title;
    public static final int permissionTitle = R.string.chat_sdk_permission_title;
    public static final int searchHasResult = R.string.chat_sdk_search_has_result;
    public static final int searchNoResult = R.string.chat_sdk_search_no_result;
    public static final int unsupportedMessageLink = R.string.chat_sdk_unsupported_message_link;
    public static final int unsupportedMessageText = R.string.chat_sdk_unsupported_message_text;

    private ChatStrings() {
    }
}
