package com.dalveren.chat.sdk;

import com.dalveren.app.R;

/**
 * Layout resource ids of this module, under the names its code uses.
 */
public final class ChatSdkLayoutIds {
    public static final int chatTimeAndStatus = R.layout.chat_sdk_chat_time_and_status_layout;
    public static final int chat_sdk_action_bar_avatar = R.layout.chat_sdk_action_bar_avatar;
    public static final int chat_sdk_action_bar_layout = R.layout.chat_sdk_action_bar_layout;
    public static final int chat_sdk_action_bar_search_layout = R.layout.chat_sdk_action_bar_search_layout;
    public static final int chat_sdk_action_drop_down_layout = R.layout.chat_sdk_action_drop_down_layout;
    public static final int chat_sdk_biz_chat_send_option_view = R.layout.chat_sdk_biz_chat_send_option_view;
    public static final int chat_sdk_biz_chat_view_layout = R.layout.chat_sdk_biz_chat_view_layout;
    public static final int chat_sdk_chat_search_navigation_layout = R.layout.chat_sdk_chat_search_navigation_layout;
    public static final int chat_sdk_chat_search_navigation_view_stub = R.layout.chat_sdk_chat_search_navigation_view_stub;
    public static final int chat_sdk_date_header_item_layout = R.layout.chat_sdk_date_header_item_layout;
    public static final int chat_sdk_drop_down_item_layout = R.layout.chat_sdk_drop_down_item_layout;
    public static final int chat_sdk_food_edit_order_item_layout = R.layout.chat_sdk_food_edit_order_item_layout;
    public static final int chat_sdk_food_order_dish_view = R.layout.chat_sdk_food_order_dish_view;
    public static final int chat_sdk_image_browser_layout = R.layout.chat_sdk_image_browser_layout;
    public static final int chat_sdk_image_item_layout = R.layout.chat_sdk_image_item_layout;
    public static final int chat_sdk_load_more_layout = R.layout.chat_sdk_load_more_layout;
    public static final int chat_sdk_loading_layout = R.layout.chat_sdk_loading_layout;
    public static final int chat_sdk_local_layout = R.layout.chat_sdk_local_layout;
    public static final int chat_sdk_mini_chat_header_view = R.layout.chat_sdk_mini_chat_header_view;
    public static final int chat_sdk_mini_chat_view = R.layout.chat_sdk_mini_chat_view;
    public static final int chat_sdk_notice_view = R.layout.chat_sdk_notice_view;
    public static final int chat_sdk_notification_item_layout = R.layout.chat_sdk_notification_item_layout;
    public static final int chat_sdk_option_item = R.layout.chat_sdk_option_item;
    public static final int chat_sdk_remote_layout = R.layout.chat_sdk_remote_layout;
    public static final int chat_sdk_send_view2 = R.layout.chat_sdk_send_view2;
    public static final int chat_sdk_shortcut_tag = R.layout.chat_sdk_shortcut_tag;
    public static final int chat_sdk_sticky_banner_view = R.layout.chat_sdk_sticky_banner_view;
    public static final int chat_sdk_sticky_generic_order_banner_view = R.layout.chat_sdk_sticky_generic_order_banner_view;
    public static final int chat_sdk_sticky_generic_product_banner_view = R.layout.chat_sdk_sticky_generic_product_banner_view;
    public static final int chat_sdk_sticky_spx_logistics_order_banner_view = R.layout.chat_sdk_sticky_spx_logistics_order_banner_view;
    public static final int chat_sdk_text_item_layout = R.layout.chat_sdk_text_item_layout;
    public static final int chat_sdk_text_sub_item_layout = R.layout.chat_sdk_text_sub_item_layout;
    public static final int chat_sdk_turn_on_noti_item_layout = R.layout.chat_sdk_turn_on_noti_item_layout;
    public static final int loadMoreLayout = R.layout.chat_sdk_load_more_layout;
    public static final int shortcutTagItem = R.layout.chat_sdk_shortcut_tag;

    private ChatSdkLayoutIds() {
    }
}
