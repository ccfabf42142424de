package com.dalveren.app;

/**
 * Aliases for R.string ids. The ids come from the resource build and are not stable values.
 */
public final class AppStrings {

  public static final int ALMOST_SOLD_OUT = R.string.almost_sold_out;

  public static final int CHAT_MESSAGE_SHOW_ADS_BLOCKED_MESSAGE = R.string.chat_message_show_ads_blocked_message;

  public static final int FLOAT_WINDOW_TOAST = R.string.float_window_toast;

  public static final int HOTFIX_LOADING_TIP = R.string.hotfix_loading_tip;

  public static final int HOTFIX_RESTART_TIP = R.string.hotfix_restart_tip;

  public static final int LANG_EN = R.string.lang_en;

  public static final int LANG_ES_MX = R.string.lang_es_mx;

  public static final int LANG_FA = R.string.lang_fa;

  public static final int LANG_ID = R.string.lang_id;

  public static final int LANG_MS_MY = R.string.lang_ms_my;

  public static final int LANG_MY = R.string.lang_my;

  public static final int LANG_PT_BR = R.string.lang_pt_br;

  public static final int LANG_TH = R.string.lang_th;

  public static final int LANG_VI = R.string.lang_vi;

  public static final int LANG_ZH_HANS = R.string.lang_zh_hans;

  public static final int LANG_ZH_HANT = R.string.lang_zh_hant;

  public static final int PDPA_DIALOG_BUTTON = R.string.pdpa_dialog_button;

  public static final int PDPA_DIALOG_MESSAGE = R.string.pdpa_dialog_message;

  public static final int PERMISSION_MESSAGE = R.string.permission_message;

  public static final int PERMISSION_NEGATIVE = R.string.permission_negative;

  public static final int PERMISSION_POSITIVE = R.string.permission_positive;

  public static final int PERMISSION_TITLE = R.string.permission_title;

  public static final int REMAINING_STOCK = R.string.remaining_stock;

  public static final int SOLD_OUT_IN_HOUR = R.string.sold_out_in_hour;

  public static final int SOLD_OUT_IN_HOURS = R.string.sold_out_in_hours;

  public static final int SOLD_OUT_IN_MINUTE = R.string.sold_out_in_minute;

  public static final int SOLD_OUT_IN_MINUTES = R.string.sold_out_in_minutes;

  public static final int aboutTitle = R.string.about_title;

  public static final int activityFirstTabTitle = R.string.activity_first_tab_title;

  public static final int activitySecondTabTitle = R.string.activity_second_tab_title;

  public static final int apmDebugHiddenLabel = R.string.apm_debug_hidden_label;

  public static final int apmDebugShownLabel = R.string.apm_debug_shown_label;

  public static final int button_cancel = R.string.button_cancel;

  public static final int button_help = R.string.button_help;

  public static final int button_ok = R.string.button_ok;

  public static final int button_tob_help = R.string.button_tob_help;

  public static final int cancel = R.string.cancel;

  public static final int cartPanelErrorMessage = R.string.cart_panel_error_message;

  public static final int cartPanelStatusMessage = R.string.cart_panel_status_message;

  public static final int channelSettingTip = R.string.channel_setting_tip;

  public static final int chatImageHint = R.string.chat_image_hint;

  public static final int chatImageSentByParticipant = R.string.chat_image_sent_by_participant;

  public static final int chatImageSentBySelf = R.string.chat_image_sent_by_self;

  public static final int chatNotificationContent = R.string.chat_notification_content;

  public static final int chatNotificationTitle = R.string.chat_notification_title;

  public static final int chatUnknownParticipant = R.string.chat_unknown_participant;

  public static final int chatUnsupportedMessage = R.string.chat_unsupported_message;

  public static final int clearCacheCancel = R.string.clear_cache_cancel;

  public static final int clearCacheConfirm = R.string.clear_cache_confirm;

  public static final int clearCacheDone = R.string.clear_cache_done;

  public static final int clearCacheMessage = R.string.clear_cache_message;

  public static final int closeChatDialogMessage = R.string.close_chat_dialog_message;

  public static final int closeChatDialogNegative = R.string.close_chat_dialog_negative;

  public static final int closeChatDialogPositive = R.string.close_chat_dialog_positive;

  public static final int closeChatDialogTitle = R.string.close_chat_dialog_title;

  public static final int confirmDialogMessage = R.string.confirm_dialog_message;

  public static final int confirmDialogNegative = R.string.confirm_dialog_negative;

  public static final int confirmDialogPositive = R.string.confirm_dialog_positive;

  public static final int copy = R.string.copy;

  public static final int crop = R.string.crop;

  public static final int customer_service_title = R.string.customer_service_title;

  public static final int defaultErrorMessage = R.string.default_error_message;

  public static final int defaultLoadingMessage = R.string.default_loading_message;

  public static final int default_res = R.string.default_res;

  public static final int deleteLabel = R.string.delete_label;

  public static final int densityChangedMessage = R.string.density_changed_message;

  public static final int deviceInfoFooter = R.string.device_info_footer;

  public static final int deviceInfoFooterLeftLink = R.string.device_info_footer_left_link;

  public static final int deviceInfoFooterRightLink = R.string.device_info_footer_right_link;

  public static final int deviceInfoTitle = R.string.device_info_title;

  public static final int dialogNegativeButton = R.string.dialog_negative_button;

  public static final int dialogPositiveButton = R.string.dialog_positive_button;

  public static final int discountLabel = R.string.discount_label;

  public static final int download_failed = R.string.download_failed;

  public static final int download_success = R.string.download_success;

  public static final int email_notification_title = R.string.email_notification_title;

  public static final int email_opt_out_notice = R.string.email_opt_out_notice;

  public static final int emptyActionBoxText = R.string.empty_action_box_text;

  public static final int empty_store_detail_error = R.string.empty_store_detail_error;

  public static final int errorGeneral = R.string.error_general;

  public static final int errorNetwork = R.string.error_network;

  public static final int errorPageText = R.string.error_page_text;

  public static final int error_login_device_limit = R.string.error_login_device_limit;

  public static final int error_network = R.string.error_network;

  public static final int error_tob_account_banned = R.string.error_tob_account_banned;

  public static final int error_tob_account_deleted = R.string.error_tob_account_deleted;

  public static final int error_tob_login_invalid = R.string.error_tob_login_invalid;

  public static final int error_tob_login_rejected = R.string.error_tob_login_rejected;

  public static final int error_tob_password_changed = R.string.error_tob_password_changed;

  public static final int error_unknown = R.string.error_unknown;

  public static final int error_user_banned = R.string.error_user_banned;

  public static final int file_preview_load_failed = R.string.file_preview_load_failed;

  public static final int file_preview_open_file = R.string.file_preview_open_file;

  public static final int file_preview_processing = R.string.file_preview_processing;

  public static final int follow_empty_message = R.string.follow_empty_message;

  public static final int forbiddenZoneTitle = R.string.forbidden_zone_title;

  public static final int forbidden_title = R.string.forbidden_title;

  public static final int fzDeviceInfoServiceTitle = R.string.fz_device_info_service_title;

  public static final int gallery_tab_photo = R.string.gallery_tab_photo;

  public static final int gallery_tab_video = R.string.gallery_tab_video;

  public static final int goToSettings = R.string.go_to_settings;

  public static final int homeTabTitle = R.string.home_tab_title;

  public static final int imageLongClickOption = R.string.image_long_click_option;

  public static final int imageNotFound = R.string.image_not_found;

  public static final int imageSaved = R.string.image_saved;

  public static final int image_action_one = R.string.image_action_one;

  public static final int image_long_click_option = R.string.image_long_click_option;

  public static final int instagram_auth_title = R.string.instagram_auth_title;

  public static final int label_confirm = R.string.label_confirm;

  public static final int label_search_product = R.string.label_search_product;

  public static final int languageInitTitle = R.string.language_init_title;

  public static final int language_option_primary = R.string.language_option_primary;

  public static final int language_option_secondary = R.string.language_option_secondary;

  public static final int language_option_tertiary = R.string.language_option_tertiary;

  public static final int language_setting_title = R.string.language_setting_title;

  public static final int likePrivacyConfirmMessage = R.string.like_privacy_confirm_message;

  public static final int locationMessageDefault = R.string.location_message_default;

  public static final int locationMessageFailure = R.string.location_message_failure;

  public static final int loginPrompt = R.string.login_prompt;

  public static final int mapPageTitle = R.string.map_page_title;

  public static final int map_page_title = R.string.map_page_title;

  public static final int maxNumberFormat = R.string.max_number_format;

  public static final int merchant_res = R.string.merchant_res;

  public static final int negativeButtonLabel = R.string.negative_button_label;

  public static final int networkErrorMessage = R.string.network_error_message;

  public static final int noAppFoundMessage = R.string.no_app_found_message;

  public static final int noAppFoundTitle = R.string.no_app_found_title;

  public static final int noVideo = R.string.no_video;

  public static final int nominationDescription = R.string.nomination_description;

  public static final int nominationDescriptionMy = R.string.nomination_description_my;

  public static final int nominationDescriptionPh = R.string.nomination_description_ph;

  public static final int nominationDescriptionSg = R.string.nomination_description_sg;

  public static final int noti_folder_title = R.string.noti_folder_title;

  public static final int notificationSettingTitle = R.string.notification_setting_title;

  public static final int notificationSoundsTitle = R.string.notification_sounds_title;

  public static final int o2 = R.string.o2;

  public static final int paidAdsDescription = R.string.paid_ads_description;

  public static final int paidAdsTitle = R.string.paid_ads_title;

  public static final int permissionButton = R.string.permission_button;

  public static final int permissionDialogButton = R.string.permission_dialog_button;

  public static final int permissionDialogMessage = R.string.permission_dialog_message;

  public static final int permissionDialogTitle = R.string.permission_dialog_title;

  public static final int permissionMessage = R.string.permission_message;

  public static final int permissionPopupNegative = R.string.permission_popup_negative;

  public static final int permissionPopupPositive = R.string.permission_popup_positive;

  public static final int permissionTitle = R.string.permission_title;

  public static final int permission_popup_message = R.string.permission_popup_message;

  public static final int permission_popup_title = R.string.permission_popup_title;

  public static final int placeholderUserName = R.string.placeholder_user_name;

  public static final int positiveButtonLabel = R.string.positive_button_label;

  public static final int press_back_again_to_exit = R.string.press_back_again_to_exit;

  public static final int privacySettingsTitle = R.string.privacy_settings_title;

  public static final int prompt_app_not_usable = R.string.prompt_app_not_usable;

  public static final int prompt_duplicate_login = R.string.prompt_duplicate_login;

  public static final int prompt_password_changed = R.string.prompt_password_changed;

  public static final int prompt_user_deleted = R.string.prompt_user_deleted;

  public static final int quantityLimitFormat = R.string.quantity_limit_format;

  public static final int quantity_max_error = R.string.quantity_max_error;

  public static final int quantity_min_error = R.string.quantity_min_error;

  public static final int rating_ask_primary = R.string.rating_ask_primary;

  public static final int rating_ask_secondary = R.string.rating_ask_secondary;

  public static final int rating_ask_title = R.string.rating_ask_title;

  public static final int rating_feedback_button = R.string.rating_feedback_button;

  public static final int rating_feedback_title = R.string.rating_feedback_title;

  public static final int rating_rate_button = R.string.rating_rate_button;

  public static final int rating_rate_title = R.string.rating_rate_title;

  public static final int react_error_button = R.string.react_error_button;

  public static final int react_error_message = R.string.react_error_message;

  public static final int readAllDialogCancel = R.string.read_all_dialog_cancel;

  public static final int readAllDialogConfirm = R.string.read_all_dialog_confirm;

  public static final int readAllDialogMessage = R.string.read_all_dialog_message;

  public static final int restartButton = R.string.restart_button;

  public static final int retry = R.string.retry;

  public static final int rotate = R.string.rotate;

  public static final int saveImageFailed = R.string.save_image_failed;

  public static final int scanner_title = R.string.scanner_title;

  public static final int sdk_routes = R.string.sdk_routes;

  public static final int search_upload_cancel = R.string.search_upload_cancel;

  public static final int search_upload_failed = R.string.search_upload_failed;

  public static final int search_upload_progress = R.string.search_upload_progress;

  public static final int search_upload_retry = R.string.search_upload_retry;

  public static final int selectionLimitExceeded = R.string.selection_limit_exceeded;

  public static final int selectionLimitReached = R.string.selection_limit_reached;

  public static final int sellerListingSubtitle = R.string.seller_listing_subtitle;

  public static final int sellerListingTitle = R.string.seller_listing_title;

  public static final int sellerMarketingCenterSubtitle = R.string.seller_marketing_center_subtitle;

  public static final int sellerMarketingCenterTitle = R.string.seller_marketing_center_title;

  public static final int sellerOrderUpdatesSubtitle = R.string.seller_order_updates_subtitle;

  public static final int sellerOrderUpdatesTitle = R.string.seller_order_updates_title;

  public static final int sellerPerformanceSubtitle = R.string.seller_performance_subtitle;

  public static final int sellerPerformanceTitle = R.string.seller_performance_title;

  public static final int sellerRatingSubtitle = R.string.seller_rating_subtitle;

  public static final int sellerRatingTitle = R.string.seller_rating_title;

  public static final int sellerReturnRefundSubtitle = R.string.seller_return_refund_subtitle;

  public static final int sellerReturnRefundTitle = R.string.seller_return_refund_title;

  public static final int sellerShopeeUpdatesSubtitle = R.string.seller_shopee_updates_subtitle;

  public static final int sellerShopeeUpdatesTitle = R.string.seller_shopee_updates_title;

  public static final int sellerUpdatesTitle = R.string.seller_updates_title;

  public static final int sellerWalletSubtitle = R.string.seller_wallet_subtitle;

  public static final int sellerWalletTitle = R.string.seller_wallet_title;

  public static final int settingsDialogNegative = R.string.settings_dialog_negative;

  public static final int settingsDialogPositive = R.string.settings_dialog_positive;

  public static final int shopeeMartUpdatesSubtitle = R.string.shopee_mart_updates_subtitle;

  public static final int shopeeMartUpdatesTitle = R.string.shopee_mart_updates_title;

  public static final int sp_discount_percentage_off = R.string.sp_discount_percentage_off;

  public static final int sp_discount_symbol = R.string.sp_discount_symbol;

  public static final int sp_discount_value_off = R.string.sp_discount_value_off;

  public static final int sp_label_see_more = R.string.sp_label_see_more;

  public static final int sp_logout_tips = R.string.sp_logout_tips;

  public static final int sp_update_tips = R.string.sp_update_tips;

  public static final int stockListDescription = R.string.stock_list_description;

  public static final int storage_permission_rationale = R.string.storage_permission_rationale;

  public static final int strNew = R.string.str_new;

  public static final int tab_label_default = R.string.tab_label_default;

  public static final int tab_label_first = R.string.tab_label_first;

  public static final int tab_label_fourth = R.string.tab_label_fourth;

  public static final int tab_label_second = R.string.tab_label_second;

  public static final int tab_label_third = R.string.tab_label_third;

  public static final int timeUnitDay = R.string.time_unit_day;

  public static final int timeUnitDays = R.string.time_unit_days;

  public static final int timeUnitHour = R.string.time_unit_hour;

  public static final int timeUnitHours = R.string.time_unit_hours;

  public static final int timeUnitMinute = R.string.time_unit_minute;

  public static final int timeUnitMinutes = R.string.time_unit_minutes;

  public static final int timeUnitMonth = R.string.time_unit_month;

  public static final int timeUnitMonths = R.string.time_unit_months;

  public static final int timeUnitSecond = R.string.time_unit_second;

  public static final int timeUnitSeconds = R.string.time_unit_seconds;

  public static final int timeUnitYear = R.string.time_unit_year;

  public static final int timeUnitYears = R.string.time_unit_years;

  public static final int timelinePrivacyConfirmMessage = R.string.timeline_privacy_confirm_message;

  public static final int toast_cant_load_image = R.string.toast_cant_load_image;

  public static final int toast_voucher_copied = R.string.toast_voucher_copied;

  public static final int toggleOffTip = R.string.toggle_off_tip;

  public static final int toggleOnTip = R.string.toggle_on_tip;

  public static final int unit_billion = R.string.unit_billion;

  public static final int unit_million = R.string.unit_million;

  public static final int unit_thousand = R.string.unit_thousand;

  public static final int update_app_confirm = R.string.update_app_confirm;

  public static final int update_app_later = R.string.update_app_later;

  public static final int update_app_message = R.string.update_app_message;

  public static final int update_app_title = R.string.update_app_title;

  public static final int videoTooShort = R.string.video_too_short;

  public static final int videoTrimTitle = R.string.video_trim_title;

  public static final int video_dialog_message = R.string.video_dialog_message;

  public static final int video_dialog_negative = R.string.video_dialog_negative;

  public static final int video_dialog_positive = R.string.video_dialog_positive;

  public static final int volumeReminderTip = R.string.volume_reminder_tip;

  public static final int voucherDiscountFormat = R.string.voucher_discount_format;

  public static final int voucherExpiryFormat = R.string.voucher_expiry_format;

  public static final int walletUpdatesDescription = R.string.wallet_updates_description;

  public static final int walletUpdatesSubtitle = R.string.wallet_updates_subtitle;

  public static final int webPageErrorMessage = R.string.web_page_error_message;

  public static final int xiaomi_popup_first_button = R.string.xiaomi_popup_first_button;

  public static final int xiaomi_popup_message = R.string.xiaomi_popup_message;

  public static final int xiaomi_popup_second_button = R.string.xiaomi_popup_second_button;

  public static final int no_network_message = R.string.no_network_message;

  public static final int no_network_title = R.string.no_network_title;

  public static final int page_error_message = R.string.page_error_message;

  public static final int page_error_title = R.string.page_error_title;

  public static final int phoneDialogMessage = R.string.phone_dialog_message;

  public static final int keep_alive_active = R.string.keep_alive_active;

  public static final int keep_alive_inactive = R.string.keep_alive_inactive;

  public static final int send_mock_pn = R.string.send_mock_pn;

  public static final int send_mock_pn_countdown = R.string.send_mock_pn_countdown;

  public static final int mock_pn_sent = R.string.mock_pn_sent;

  public static final int mock_pn_sent_noti_off = R.string.mock_pn_sent_noti_off;

  public static final int mock_pn_failed = R.string.mock_pn_failed;

  public static final int overwrite_sound_off_title = R.string.overwrite_sound_off_title;

  public static final int overwrite_sound_off_message = R.string.overwrite_sound_off_message;

  public static final int overwrite_sound_dialog_keep = R.string.overwrite_sound_dialog_keep;

  public static final int overwrite_sound_dialog_turn_off = R.string.overwrite_sound_dialog_turn_off;
}
