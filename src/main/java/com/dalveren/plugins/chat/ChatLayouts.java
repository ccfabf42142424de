package com.dalveren.plugins.chat;

import com.dalveren.app.R;

/**
 * Layout resource ids of this module, under the names its code uses.
 */
public final class ChatLayouts {
    public static final int activity_chat_tracking = R.layout.activity_chat_tracking;
    public static final int buyer_gallery_card_item = R.layout.buyer_gallery_card_item;
    public static final int chat_popup_menu_item_layout = R.layout.chat_popup_menu_item_layout;
    public static final int chat_popup_menu_layout = R.layout.chat_popup_menu_layout;
    public static final int compensation_message_voucher_childview_item_button = R.layout.compensation_message_voucher_childview_item_button;
    public static final int compensation_message_voucher_childview_item_view = R.layout.compensation_message_voucher_childview_item_view;
    public static final int compensation_message_voucher_layout = R.layout.compensation_message_voucher_layout;
    public static final int compensation_voucher_item_view = R.layout.compensation_voucher_item_view;
    public static final int msgReviewSummaryCardReviewItemView = R.layout.msg_review_summary_card_review_item_view;
    public static final int msgReviewSummaryCardTagItemView = R.layout.msg_review_summary_card_tag_item_view;
    public static final int msgReviewSummaryCardView = R.layout.msg_review_summary_card_view;
    public static final int msgRrBaseCardView = R.layout.msg_rr_base_card_view;
    public static final int msgText = R.layout.msg_text;
    public static final int msg_angbao_transfer = R.layout.msg_angbao_transfer;
    public static final int msg_biz_chat = R.layout.msg_biz_chat;
    public static final int msg_bot_option = R.layout.msg_bot_option;
    public static final int msg_bot_title = R.layout.msg_bot_title;
    public static final int msg_chat_call = R.layout.msg_chat_call;
    public static final int msg_coin_transfer = R.layout.msg_coin_transfer;
    public static final int msg_logistics_card_body_view = R.layout.msg_logistics_card_body_view;
    public static final int msg_logistics_card_view = R.layout.msg_logistics_card_view;
    public static final int msg_logistics_issue_enquiry_card_body_view = R.layout.msg_logistics_issue_enquiry_card_body_view;
    public static final int msg_money_transfer = R.layout.msg_money_transfer;
    public static final int msg_recommend_product_list = R.layout.msg_recommend_product_list;
    public static final int msg_recomment_product_item_view = R.layout.msg_recomment_product_item_view;
    public static final int msg_review_buyer_gallery_card_item_view = R.layout.msg_review_buyer_gallery_card_item_view;
    public static final int msg_review_buyer_gallery_card_view = R.layout.msg_review_buyer_gallery_card_view;
    public static final int recommend_product_item = R.layout.recommend_product_item;

    private ChatLayouts() {
    }
}
