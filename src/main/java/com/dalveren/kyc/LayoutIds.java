package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * Layout resources of the identity check screens.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activityFacialVerification = R.layout.activity_facial_verification;
    public static final int activityKtpAddressInfo = R.layout.activity_ktp_address_info;
    public static final int activityKycCrop = R.layout.activity_kyc_crop;
    public static final int activityLivenessCheck = R.layout.activity_liveness_check;
    public static final int activityMerchantAddressInfo = R.layout.activity_merchant_address_info;
    public static final int activityPhotoPreview = R.layout.activity_photo_preview;
    public static final int activityStoreAddressInfo = R.layout.activity_store_address_info;
    public static final int activityStoreInfo = R.layout.activity_store_info;
    public static final int bannerItemLayout = R.layout.kyc_banner_item_layout;
    public static final int capturePortraitOverlay = R.layout.kyc_capture_portrait_overlay;
    public static final int dialogLayout = R.layout.kyc_dialog_layout;
    public static final int dialogLocationOutside = R.layout.kyc_dialog_location_outside;
    public static final int displayDialogItemImage = R.layout.display_dialog_item_image;
    public static final int idCardCaptureOverlay = R.layout.kyc_id_card_capture_overlay;
    public static final int idCardPreviewOverlay = R.layout.view_id_card_preview_overlay;
    public static final int includeKycBottomBtn = R.layout.include_kyc_bottom_btn;
    public static final int itemSingleLineText = R.layout.item_single_line_text;
    public static final int itemSingleLineWithDot = R.layout.item_single_line_with_dot;
    public static final int itemTwoLineText = R.layout.item_two_line_text;
    public static final int kycBottomButton = R.layout.view_kyc_bottom_button;
    public static final int kycDialogLocationOutside = R.layout.kyc_dialog_location_outside;
    public static final int layout_common_display_dialog = R.layout.layout_common_display_dialog;
    public static final int location_custom_info_window = R.layout.location_custom_info_window;
    public static final int multiPhoto = R.layout.view_multi_photo;
    public static final int optionItem = R.layout.kyc_option_item;
    public static final int photoDisplay = R.layout.view_photo_display;
    public static final int photo_display_small_view = R.layout.kyc_photo_display_small_view;
    public static final int recycle_item_address_cascade = R.layout.recycle_item_address_cascade;
    public static final int recycle_item_address_search = R.layout.recycle_item_address_search;
    public static final int rejectBar = R.layout.kyc_reject_bar;
    public static final int serviceInformation = R.layout.kyc_service_information;
    public static final int singleLineItemLayout = R.layout.kyc_single_line_item_layout;
    public static final int singleWithDotItemLayout = R.layout.kyc_single_with_dot_item_layout;
    public static final int takePhoto = R.layout.view_take_photo;
    public static final int topProgressBar = R.layout.view_top_progress_bar;
    public static final int twoLineItemLayout = R.layout.kyc_two_line_item_layout;
    public static final int viewPhotoDisplay = R.layout.kyc_view_photo_display;
    public static final int view_address_cascade_group = R.layout.view_address_cascade_group;
    public static final int view_address_lite_map = R.layout.view_address_lite_map;
    public static final int view_avatar_capture_overlay = R.layout.view_avatar_capture_overlay;
    public static final int view_avatar_preview_overlay = R.layout.view_avatar_preview_overlay;
    public static final int view_cascade_item = R.layout.view_cascade_item;
}
