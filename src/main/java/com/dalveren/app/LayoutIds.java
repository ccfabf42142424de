/*
 * Collects layout resource ids from the generated R.layout class into one final class of public
 * int constants, so callers can name a layout through LayoutIds rather than through R. Each
 * constant copies one R.layout field and holds no logic, so its value is whatever id the resource
 * build gives that file. The constants fall into three runs: upper-case names that mirror their
 * file names, names used by view bindings and common views, and a run of aliases under
 * screen-facing names. Several names differ from their files, and some look-alike names read
 * different files, so choose a constant by the R.layout field it copies.
 */
package com.dalveren.app;

public final class LayoutIds {

  /**
   * In this run each constant is its file name in upper case, so ACTIVITY_CARD_BOUND reads
   * activity_card_bound. Renaming or deleting a layout file removes its R.layout field, and this
   * class then stops compiling until the matching line is changed.
   */
  public static final int ACTIVITY_CARD_BOUND = R.layout.activity_card_bound;

  public static final int CART_CONTROLLER_TAB = R.layout.cart_controller_tab;

  public static final int TAB_WRAPPER = R.layout.tab_wrapper;

  public static final int ACTIVITY_COUNTRY_LIST_FRAGMENT = R.layout.activity_country_list_fragment;

  public static final int CHAT_APPOINTMENT_BUBBLE = R.layout.chat_appointment_bubble;

  public static final int TAB_WRAPPER_FLYING_DISTANCE = R.layout.tab_wrapper_flying_distance;

  public static final int ACTIVITY_CREATE_CHAT = R.layout.activity_create_chat;

  public static final int CHAT_LARGECHAT_SETTINGS = R.layout.chat_largechat_settings;

  public static final int VIEW_PLACE_ORDER_VOUCHER_CONTAINER = R.layout.view_place_order_voucher_container;

  /**
   * ACTIVITY_CREATE_CHAT_2 reads its own file, activity_create_chat_2, so it is a separate
   * resource with its own id and not a variant of ACTIVITY_CREATE_CHAT.
   */
  public static final int ACTIVITY_CREATE_CHAT_2 = R.layout.activity_create_chat_2;

  public static final int CHAT_TEXT_PREVIEW_VIEW = R.layout.chat_text_preview_view;

  public static final int ACTIVITY_DEBUG_ONBOARDING = R.layout.activity_debug_onboarding;

  public static final int CHAT_VOUCHER_BUBBLE = R.layout.chat_voucher_bubble;

  public static final int AUTH_FRAGMENT_SUPPORT_EMAIL = R.layout.auth_fragment_support_email;

  public static final int CHATROOM_AUTO_REPLY_PROMPT_DIALOG = R.layout.chatroom_auto_reply_prompt_dialog;

  public static final int BUBBLE_PLACE_ORDER_PICKUP_ADD = R.layout.bubble_place_order_pickup_add;

  public static final int CHATROOM_ETIQUETTE_PROMPT_DIALOG = R.layout.chatroom_etiquette_prompt_dialog;

  public static final int BUBBLE_PLACE_ORDER_REGULAR_PAYMENT_METHOD = R.layout.bubble_place_order_regular_payment_method;

  /**
   * NEW_VIEW_ADDRESS reads new_view_address, which is a different file from the ones that
   * VIEW_ADDRESS, VIEW_ADDRESS_SG and VIEW_ADDRESS_BLACKLIST read further down.
   */
  public static final int NEW_VIEW_ADDRESS = R.layout.new_view_address;

  public static final int BUBBLE_PLACE_ORDER_SELECT_PAYMENT = R.layout.bubble_place_order_select_payment;

  public static final int NOTIFICATION_LAYOUT_SMALL = R.layout.notification_layout_small;

  public static final int BUBBLE_PLACE_ORDER_TOTAL = R.layout.bubble_place_order_total;

  public static final int PROCESS_VIEW = R.layout.process_view;

  public static final int BUBBLE_PLACE_ORDER_VOUCHERS_CONTAINER = R.layout.bubble_place_order_vouchers_container;

  public static final int PRODUCT_BUY_BTN_GROUP = R.layout.product_buy_btn_group;

  public static final int CART_ACTION_BUTTON_GROUP = R.layout.cart_action_button_group;

  public static final int SUGGEST_KEYWORD_LAY = R.layout.suggest_keyword_lay;

  public static final int CART_ITEM_TOGGLE_GROUP = R.layout.cart_item_toggle_group;

  /**
   * TAB_VIEW, TAB_VIEW_HOME and TAB_VIEW_TABLET each read a file of their own. Nothing in this
   * class picks among them by device or screen, so the caller has to choose.
   */
  public static final int TAB_VIEW = R.layout.tab_view;

  public static final int CART_LEARN_MORE = R.layout.cart_learn_more;

  public static final int TAB_VIEW_HOME = R.layout.tab_view_home;

  public static final int CART_MISS_VOUCHER_INDICATOR = R.layout.cart_miss_voucher_indicator;

  public static final int TAB_VIEW_TABLET = R.layout.tab_view_tablet;

  public static final int CART_PAYMENT_SUMMARY = R.layout.cart_payment_summary;

  public static final int TRANSACTION_VOID_VIEW = R.layout.transaction_void_view;

  /**
   * CART_PAYMENT_SUMMARY_WRAPPER and CART_PAYMENT_SUMMARY hold two separate ids, and inflating one
   * does not inflate the other through this class.
   */
  public static final int CART_PAYMENT_SUMMARY_WRAPPER = R.layout.cart_payment_summary_wrapper;

  public static final int USER_PROFILE_DIALOG_DEBT = R.layout.user_profile_dialog_debt;

  public static final int CART_SHOP_HEADER = R.layout.cart_shop_header;

  public static final int USER_PROFILE_DIALOG_LAYOUT = R.layout.user_profile_dialog_layout;

  public static final int CART_SHOP_LIST_VIEW = R.layout.cart_shop_list_view;

  public static final int USER_PROFILE_NOTIFICATION_LAYOUT = R.layout.user_profile_notification_layout;

  public static final int CART_SHOP_SUBTOTAL = R.layout.cart_shop_subtotal;

  public static final int VIEW_ADD_NEW_ADDRESS_PROMPT = R.layout.view_add_new_address_prompt;

  public static final int CART_SHOP_TOP_DEAL_ITEM = R.layout.cart_shop_top_deal_item;

  public static final int VIEW_ADDRESS = R.layout.view_address;

  public static final int CART_SPLITTER = R.layout.cart_splitter;

  public static final int VIEW_ADDRESS_BLACKLIST = R.layout.view_address_blacklist;

  public static final int CART_TAB = R.layout.cart_tab;

  public static final int VIEW_ADDRESS_SG = R.layout.view_address_sg;

  public static final int CART_TAB_SELECTION = R.layout.cart_tab_selection;

  public static final int VIEW_ADDED_TO_CART = R.layout.view_added_to_cart;

  public static final int CATEGORY_ITEM_ROW = R.layout.category_item_row;

  public static final int VIEW_ALL_PRODUCTS_VIEW = R.layout.view_all_products_view;

  public static final int CATEGORY_MAIN_SUB = R.layout.category_main_sub;

  public static final int VIEW_BANK_CARD_BRAND = R.layout.view_bank_card_brand;

  public static final int BADGE_PROPMT_DIALOG = R.layout.badge_propmt_dialog;

  public static final int CATEGORY_MAIN_SUB_GRID_VIEW = R.layout.category_main_sub_grid_view;

  public static final int VIEW_BANK_CARD_LOGO_ICON = R.layout.view_bank_card_logo_icon;

  public static final int BUBBLE_CART_VOUCHER = R.layout.bubble_cart_voucher;

  public static final int CATEGORY_MAIN_SUB_SQUALL = R.layout.category_main_sub_squall;

  public static final int VIEW_BANK_CARD_ROW = R.layout.view_bank_card_row;

  public static final int BUBBLE_FLASH_DEAL_PRODUCTS = R.layout.bubble_flash_deal_products;

  public static final int CATEGORY_MAIN_SUB_SQUALL_NO_ICON = R.layout.category_main_sub_squall_no_icon;

  public static final int VIEW_BANK_CARD_TAPSPAY_GUIDE = R.layout.view_bank_card_tapspay_guide;

  public static final int BUBBLE_FP_MOBILE_INFO_SECONDARY = R.layout.bubble_fp_mobile_info_secondary;

  public static final int CATEGORY_PRODUCT_ITEM = R.layout.category_product_item;

  public static final int VIEW_CHAT_LIST_TABBAR = R.layout.view_chat_list_tabbar;

  public static final int BUBBLE_PLACE_ORDER_ADD = R.layout.bubble_place_order_add;

  public static final int CATEGORY_PRODUCT_ITEM_GAMIFICATION = R.layout.category_product_item_gamification;

  public static final int VIEW_CHAT_LIST_WIDGET = R.layout.view_chat_list_widget;

  public static final int BUBBLE_PLACE_ORDER_ADD_TO_CHAT = R.layout.bubble_place_order_add_to_chat;

  public static final int CATEGORY_SELECTION_HOLDER = R.layout.category_selection_holder;

  public static final int VIEW_COMBINED_TOGGLE_GROUP = R.layout.view_combined_toggle_group;

  public static final int BUBBLE_PLACE_ORDER_ADDRESS = R.layout.bubble_place_order_address;

  public static final int CATEGORY_SQUALL_CATEGORY_ITEM = R.layout.category_squall_category_item;

  public static final int VIEW_CONFIRM_ORDER_CALL = R.layout.view_confirm_order_call;

  public static final int BUBBLE_PLACE_ORDER_BALANCE = R.layout.bubble_place_order_balance;

  public static final int CC_DIALOG_PAYMENT_SUMMARY = R.layout.cc_dialog_payment_summary;

  public static final int VIEW_CONFIRM_ORDER_COD = R.layout.view_confirm_order_cod;

  public static final int BUBBLE_PLACE_ORDER_EXPAND_VIEW = R.layout.bubble_place_order_expand_view;

  public static final int CC_TAB_PAYMENT_SUMMARY = R.layout.cc_tab_payment_summary;

  public static final int VIP_DIALOG_LAYOUT = R.layout.vip_dialog_layout;

  public static final int BUBBLE_PLACE_ORDER_ITEM = R.layout.bubble_place_order_item;

  public static final int CHANGE_PASSWORD = R.layout.change_password;

  public static final int VIP_PROGRESS_HEADER = R.layout.vip_progress_header;

  public static final int BUBBLE_PLACE_ORDER_ITEMS = R.layout.bubble_place_order_items;

  public static final int CHAT_APPOINTMENT_CARD = R.layout.chat_appointment_card;

  public static final int VN_PLACE_ORDER_ADDRESS_WIDGET = R.layout.vn_place_order_address_widget;

  public static final int BUBBLE_PLACE_ORDER_PAYMENT_INSTRUCTION = R.layout.bubble_place_order_payment_instruction;

  public static final int CHAT_ATTACHMENT_ENTRY = R.layout.chat_attachment_entry;

  public static final int WALLET_ACCOUNT_AND_BANKS_TAB = R.layout.wallet_account_and_banks_tab;

  public static final int BUBBLE_PLACE_ORDER_VOUCHER = R.layout.bubble_place_order_voucher;

  public static final int CHAT_BUBBLE_COMMAND = R.layout.chat_bubble_command;

  public static final int WALLET_SG_TRANSCATION_BUBBLE = R.layout.wallet_sg_transcation_bubble;

  public static final int BUBBLE_PLACE_ORDER_VOUCHER_NEW = R.layout.bubble_place_order_voucher_new;

  public static final int CHAT_COMPOSER_VIEW = R.layout.chat_composer_view;

  public static final int WALLET_TX_FILTER_YEAR = R.layout.wallet_tx_filter_year;

  public static final int BUBBLE_SHOP_VOUCHER = R.layout.bubble_shop_voucher;

  public static final int CHAT_CONTACT_BUBBLE = R.layout.chat_contact_bubble;

  public static final int WALLET_ROOT_PAYMENTS_NO_SUPPORT_GUIDE = R.layout.wallet_root_payments_no_support_guide;

  public static final int BUBBLE_VOUCHER_SECTION_HEADER = R.layout.bubble_voucher_section_header;

  public static final int CHAT_DETAIL = R.layout.chat_detail;

  public static final int WALLET_TXN_LIST_ITEM = R.layout.wallet_txn_list_item;

  public static final int BUYER_CATEGORY_BACKUP_TREE_CELL = R.layout.buyer_category_backup_tree_cell;

  public static final int CHAT_FOLLOW_ME_CHAT_BUBBLE = R.layout.chat_follow_me_chat_bubble;

  public static final int WORK_MODE_TAB = R.layout.work_mode_tab;

  public static final int BUYER_LIVE_SHOP_LIST_ITEM_CELL = R.layout.buyer_live_shop_list_item_cell;

  public static final int CHAT_HEADER_PART = R.layout.chat_header_part;

  public static final int WP_PHONE_NUMBER_VIEW = R.layout.wp_phone_number_view;

  public static final int BUYER_PRODUCT_IN_SHOPS_CELL = R.layout.buyer_product_in_shops_cell;

  public static final int CHAT_LIST_POPUP = R.layout.chat_list_popup;

  public static final int WRITE_REVIEW_BUTTON = R.layout.write_review_button;

  public static final int BUYER_SHOPPING_CATEGORY = R.layout.buyer_shopping_category;

  public static final int CHAT_PAGE_SCREENSHOT = R.layout.chat_page_screenshot;

  public static final int WRITE_REVIEW_HEADER_ARRAY_VIEW = R.layout.write_review_header_array_view;

  public static final int BUYER_SHOPPING_CATEGORY_CELL = R.layout.buyer_shopping_category_cell;

  public static final int CHAT_POPUP = R.layout.chat_popup;

  public static final int WRITE_REVIEW_HEADER_ARRAY_VIEW_ROUND = R.layout.write_review_header_array_view_round;

  public static final int BUYER_SHOPPING_CATEGORY_TREE_CELL = R.layout.buyer_shopping_category_tree_cell;

  public static final int CHAT_REPLY = R.layout.chat_reply;

  public static final int WRITE_REVIEW_LIKE_VIEW = R.layout.write_review_like_view;

  public static final int BUYER_SHOPPING_CATEGORY_TREE_LAYOUT = R.layout.buyer_shopping_category_tree_layout;

  public static final int CHATROOM_CHATHEAD = R.layout.chatroom_chathead;

  public static final int WRITE_REVIEW_PLUS_VIEW = R.layout.write_review_plus_view;

  public static final int BUYERCATEGORY_BACKUP_CELL = R.layout.buyercategory_backup_cell;

  public static final int CHATROOM_REPLY = R.layout.chatroom_reply;

  public static final int WRITE_REVIEW_TITLE_VIEW = R.layout.write_review_title_view;

  public static final int BUYERSHOPPING_CATEGORY_BANNER_LIST = R.layout.buyershopping_category_banner_list;

  public static final int CHATROOM_REPLY_PROMPT_DIALOG = R.layout.chatroom_reply_prompt_dialog;

  public static final int XSELL_BANNER_HEADER = R.layout.xsell_banner_header;

  public static final int BUYERSHOPPING_MAIN_TREE_ITEM_LAYOUT = R.layout.buyershopping_main_tree_item_layout;

  public static final int CHATROOM_SHARE_BUBBLE = R.layout.chatroom_share_bubble;

  public static final int TAB_NAVBAR_VIEW = R.layout.tab_navbar_view;

  /**
   * Layouts inflated by the view bindings in app.databinding, named as the layout files.
   */
  public static final int about_view = R.layout.about_view;

  public static final int about_view_no_th = R.layout.about_view_no_th;

  public static final int action_bar_rn_icon_item = R.layout.action_bar_rn_icon_item;

  public static final int action_bar_rn_layout = R.layout.action_bar_rn_layout;

  public static final int action_bar_rn_text_item = R.layout.action_bar_rn_text_item;

  public static final int action_bar_rn_title_only_content = R.layout.action_bar_rn_title_only_content;

  public static final int action_bar_search_layout = R.layout.action_bar_search_layout;

  public static final int action_box_folder_view = R.layout.action_box_folder_view;

  public static final int action_drop_down_full_width_layout = R.layout.action_drop_down_full_width_layout;

  public static final int action_drop_down_item_layout = R.layout.action_drop_down_item_layout;

  public static final int action_drop_down_layout = R.layout.action_drop_down_layout;

  public static final int action_required_item_layout = R.layout.action_required_item_layout;

  public static final int activity_contextualize_forbidden = R.layout.activity_contextualize_forbidden;

  public static final int activity_fz_device_info = R.layout.activity_fz_device_info;

  /**
   * activity_http_debug_logs is not the same file as the one the alias activityHttpDebugLogs
   * reads, activity_http_debug_log_list, so the two constants cannot stand in for each other.
   */
  public static final int activity_http_debug_logs = R.layout.activity_http_debug_logs;

  public static final int activity_react_decentralized = R.layout.activity_react_decentralized;

  public static final int activity_tab_layout = R.layout.activity_tab_layout;

  public static final int adjust_view_layout = R.layout.adjust_view_layout;

  public static final int album_list_layout = R.layout.album_list_layout;

  public static final int alert_bar = R.layout.alert_bar;

  public static final int ask_login_layout = R.layout.ask_login_layout;

  public static final int aver_setting_with_selection_item_layout = R.layout.aver_setting_with_selection_item_layout;

  public static final int banner_layout = R.layout.banner_layout;

  public static final int bottom_bar_header_item_view = R.layout.bottom_bar_header_item_view;

  public static final int bottom_bar_item_wrapper = R.layout.bottom_bar_item_wrapper;

  public static final int camera_cropping_view_layout = R.layout.camera_cropping_view_layout;

  public static final int camera_full_screen_layout = R.layout.camera_full_screen_layout;

  public static final int camera_ic_overlay_layout = R.layout.camera_ic_overlay_layout;

  public static final int camera_layout = R.layout.camera_layout;

  public static final int camera_selfie_overlay_layout = R.layout.camera_selfie_overlay_layout;

  /**
   * chat_load_more_layout, load_more_view in the common-views run and loadMoreFooter in the alias
   * run, which reads chat_list_load_more_footer, are three separate files with three ids.
   */
  public static final int chat_load_more_layout = R.layout.chat_load_more_layout;

  public static final int choose_quantity_layout = R.layout.choose_quantity_layout;

  public static final int config_feature_toggle_layout = R.layout.config_feature_toggle_layout;

  public static final int countdown_item_view = R.layout.countdown_item_view;

  public static final int countdown_suffix_item_view = R.layout.countdown_suffix_item_view;

  public static final int crop_image_view_layout = R.layout.crop_image_view_layout;

  /**
   * crop_view_layout, crop_image_view_layout, crop_view and customCropImageView, which reads
   * custom_crop_image_view, all name different files despite their similar names.
   */
  public static final int crop_view_layout = R.layout.crop_view_layout;

  /**
   * device_info_view reads its own file, while the alias deviceInfoView reads device_info_content,
   * so the camel-case name does not lead to this layout.
   */
  public static final int device_info_view = R.layout.device_info_view;

  public static final int dialog_force_app_update = R.layout.dialog_force_app_update;

  public static final int dim_overlay_layout = R.layout.dim_overlay_layout;

  /**
   * Despite its name, divider is an R.layout id, so it is meant for a LayoutInflater and not for
   * drawable APIs.
   */
  public static final int divider = R.layout.divider;

  public static final int edit_tool_item_layout = R.layout.edit_tool_item_layout;

  public static final int edit_tool_item_layout_new = R.layout.edit_tool_item_layout_new;

  public static final int edit_toolbar_layout = R.layout.edit_toolbar_layout;

  /**
   * email_notification_layout is a different file from email_notification_setting_layout in the
   * alias run.
   */
  public static final int email_notification_layout = R.layout.email_notification_layout;

  /**
   * Camel-case names start here within the binding run and map to snake_case files, so errorLayout
   * reads error_layout; a search by file name has to use the snake_case form.
   */
  public static final int errorLayout = R.layout.error_layout;

  public static final int fancyPopupItemLayout = R.layout.fancy_popup_item_layout;

  public static final int fancyPopupItemLayout2 = R.layout.fancy_popup_item_layout2;

  public static final int fancyPopupLayout = R.layout.fancy_popup_layout;

  public static final int followTabLayout = R.layout.follow_tab_layout;

  public static final int fontDemoView = R.layout.font_demo_view;

  public static final int forbidden_view_layout = R.layout.forbidden_view_layout;

  /**
   * forbidden_zone_layout reads a file of that name, but forbiddenZoneLayout in the alias run
   * reads forbidden_zone_server_layout, and forbidden_zone_view, forbiddenZoneContent and
   * forbidden_view_layout read three more files.
   */
  public static final int forbidden_zone_layout = R.layout.forbidden_zone_layout;

  public static final int fz_logger_detail_item_layout = R.layout.fz_logger_detail_item_layout;

  public static final int fz_logger_detail_layout = R.layout.fz_logger_detail_layout;

  public static final int fz_logger_layout = R.layout.fz_logger_layout;

  public static final int gallery_browser_overlay_layout = R.layout.gallery_browser_overlay_layout;

  public static final int gallery_view_layout = R.layout.gallery_view_layout;

  public static final int hms_location_selection_view = R.layout.hms_location_selection_view;

  public static final int home_search_bar = R.layout.home_search_bar;

  public static final int home_tab_layout = R.layout.home_tab_layout;

  /**
   * http_debug_logs_item and itemHttpDebugLog, which reads item_http_debug_log, are two files, as
   * are layout_cronet_debug and activityCronetDebug.
   */
  public static final int http_debug_logs_item = R.layout.http_debug_logs_item;

  public static final int ic_image_preview_layout = R.layout.ic_image_preview_layout;

  public static final int image_editor_view_layout = R.layout.image_editor_view_layout;

  public static final int info_overlay_layout = R.layout.info_overlay_layout;

  public static final int item_app = R.layout.item_app;

  public static final int item_fobidden_type_title_with_value = R.layout.item_fobidden_type_title_with_value;

  public static final int item_forbidden_type_edit_text_with_action = R.layout.item_forbidden_type_edit_text_with_action;

  public static final int item_forbidden_type_header = R.layout.item_forbidden_type_header;

  public static final int item_forbidden_type_toggle = R.layout.item_forbidden_type_toggle;

  /**
   * item_log_view, logItemLayout, which reads log_item_layout, and item_fz_log name three separate
   * layouts.
   */
  public static final int item_log_view = R.layout.item_log_view;

  public static final int language_init_item_layout = R.layout.language_init_item_layout;

  public static final int language_init_layout = R.layout.language_init_layout;

  public static final int layoutForbiddenZoneSetFeedRedDotDialog = R.layout.layout_forbidden_zone_set_feed_red_dot_dialog;

  public static final int layoutMemoryUsage = R.layout.layout_memory_usage;

  public static final int layoutMoreReactNativeSettingsActivity = R.layout.layout_more_react_native_settings_activity;

  public static final int layoutProductItem = R.layout.layout_product_item;

  public static final int layoutTimePicker = R.layout.layout_time_picker;

  public static final int layoutWallet = R.layout.layout_wallet;

  public static final int layoutWalletbarContainer = R.layout.layout_walletbar_container;

  public static final int layoutZbarScanner = R.layout.layout_zbar_scanner;

  public static final int layout_cronet_debug = R.layout.layout_cronet_debug;

  /**
   * loadingLayout reads loading_layout, while loadingOverlay in the common-views run reads
   * loading_overlay, a different file.
   */
  public static final int loadingLayout = R.layout.loading_layout;

  public static final int locationSelectionCompatView = R.layout.location_selection_compat_view;

  public static final int locationSelectionView = R.layout.location_selection_view;

  public static final int myProductItemLayoutWithViewCount = R.layout.my_product_item_layout_with_view_count;

  public static final int networkErrorLayout = R.layout.network_error_layout;

  /**
   * newActionBoxLayout reads new_action_box_layout, and actionBoxLayout in the alias run reads
   * action_box_layout, so dropping the "new" prefix changes the file.
   */
  public static final int newActionBoxLayout = R.layout.new_action_box_layout;

  /**
   * noticeView here and notice_view in the common-views run both copy R.layout.notice_view, so
   * they hold the same id and inflate the same file.
   */
  public static final int noticeView = R.layout.notice_view;

  public static final int passcodeDialogLayout = R.layout.passcode_dialog_layout;

  public static final int passwordDialogLayout = R.layout.password_dialog_layout;

  public static final int performanceLayout = R.layout.performance_layout;

  public static final int presetItemLayout = R.layout.preset_item_layout;

  public static final int presetToolbarLayout = R.layout.preset_toolbar_layout;

  /**
   * priceManageViewLayout2 reads price_manage_view_layout2, which is not the file
   * price_manage_view_2 reads further down.
   */
  public static final int priceManageViewLayout2 = R.layout.price_manage_view_layout2;

  public static final int quantityManageViewLayout = R.layout.quantity_manage_view_layout;

  public static final int quantityManageViewLayout2 = R.layout.quantity_manage_view_layout2;

  public static final int ratingView = R.layout.rating_view;

  /**
   * recBannerLayout and rec_banner_view, like banner_layout and banner_view, are pairs of separate
   * files.
   */
  public static final int recBannerLayout = R.layout.rec_banner_layout;

  public static final int scannerLayout = R.layout.scanner_layout;

  public static final int searchBarDisplayView = R.layout.search_bar_display_view;

  public static final int search_tag_item = R.layout.search_tag_item;

  public static final int search_upload_layout = R.layout.search_upload_layout;

  public static final int setting_with_selection_item_layout = R.layout.setting_with_selection_item_layout;

  public static final int settings_item_layout = R.layout.settings_item_layout;

  public static final int shipping_info_view_layout = R.layout.shipping_info_view_layout;

  public static final int simple_list_layout = R.layout.simple_list_layout;

  public static final int simple_list_string_item_layout = R.layout.simple_list_string_item_layout;

  public static final int simple_list_string_item_layout2 = R.layout.simple_list_string_item_layout2;

  /**
   * snackbar_view and the alias snackBar, which reads snack_bar, are two files.
   */
  public static final int snackbar_view = R.layout.snackbar_view;

  /**
   * sp_action_bar, actionBarLayout, which reads action_bar_layout, and the alias action_bar are
   * three separate layouts.
   */
  public static final int sp_action_bar = R.layout.sp_action_bar;

  /**
   * sp_web_tab_view, webpage_tab_view_layout and the alias webTabView, which reads web_tab_view,
   * all name different files.
   */
  public static final int sp_web_tab_view = R.layout.sp_web_tab_view;

  public static final int sub_tool_menu_layout = R.layout.sub_tool_menu_layout;

  public static final int switch_server_view_layout = R.layout.switch_server_view_layout;

  public static final int track_badge_detail_view = R.layout.track_badge_detail_view;

  public static final int track_log_overlay_layout = R.layout.track_log_overlay_layout;

  public static final int track_log_view_layout = R.layout.track_log_view_layout;

  /**
   * tutorial_item_layout and tutorial_view_layout are separate from view_tutorial and
   * view_tutorial_page in the alias run.
   */
  public static final int tutorial_item_layout = R.layout.tutorial_item_layout;

  public static final int tutorial_view_layout = R.layout.tutorial_view_layout;

  public static final int unlisted_label = R.layout.unlisted_label;

  /**
   * video_viewer_layout and video_viewer_layout_with_topbar differ from videoViewerLayout in the
   * common-views run, which reads video_viewer_frame_layout despite its name.
   */
  public static final int video_viewer_layout = R.layout.video_viewer_layout;

  public static final int video_viewer_layout_with_topbar = R.layout.video_viewer_layout_with_topbar;

  public static final int view_contextualize_forbidden_button = R.layout.view_contextualize_forbidden_button;

  public static final int view_message_empty = R.layout.view_message_empty;

  public static final int view_message_tab = R.layout.view_message_tab;

  public static final int view_notification_sub_tab_header = R.layout.view_notification_sub_tab_header;

  public static final int view_overlay_guide_tips = R.layout.view_overlay_guide_tips;

  public static final int web_page_error_view = R.layout.web_page_error_view;

  public static final int webpage_tab_view_layout = R.layout.webpage_tab_view_layout;

  public static final int webview_error_tab = R.layout.webview_error_tab;

  public static final int wrap_content_tab_header = R.layout.wrap_content_tab_header;

  public static final int actionBarLayout = R.layout.action_bar_layout;

  /**
   * Layouts of the common views in app.ui.common.
   */
  public static final int shopDescriptionView = R.layout.shop_description_view;

  public static final int rec_banner_view = R.layout.rec_banner_view;

  public static final int popupMenu = R.layout.popup_menu;

  public static final int popupMenuItem = R.layout.popup_menu_item;

  public static final int notice_view = R.layout.notice_view;

  public static final int loadingOverlay = R.layout.loading_overlay;

  public static final int load_more_view = R.layout.load_more_view;

  public static final int list_divider_view = R.layout.list_divider_view;

  /**
   * defaultItem and alternateItem read default_item and alternate_item; nothing here chooses
   * between the two ids.
   */
  public static final int defaultItem = R.layout.default_item;

  public static final int alternateItem = R.layout.alternate_item;

  public static final int banner_view = R.layout.banner_view;

  /**
   * ask_login_view is a different file from ask_login_layout in the binding run.
   */
  public static final int ask_login_view = R.layout.ask_login_view;

  /**
   * track_log_layout, track_log_view_layout, track_log_overlay_layout and trackLogDetailView,
   * which reads track_log_detail_view, are four separate layouts, and track_badge_detail_view is a
   * fifth.
   */
  public static final int track_log_layout = R.layout.track_log_layout;

  public static final int trackLogDetailView = R.layout.track_log_detail_view;

  public static final int bb_map_location_layout = R.layout.bb_map_location_layout;

  public static final int videoViewerLayout = R.layout.video_viewer_frame_layout;

  public static final int videoTrimLayout = R.layout.video_trim_layout;

  public static final int file_preview_view = R.layout.file_preview_view;

  public static final int Y0 = R.layout.product_discount_tag_view;

  public static final int crop_view = R.layout.crop_view;

  public static final int customCropImageView = R.layout.custom_crop_image_view;

  /**
   * ic_image_view is not ic_image_preview_layout, and image_editor_view is not
   * image_editor_view_layout.
   */
  public static final int ic_image_view = R.layout.ic_image_view;

  public static final int image_editor_view = R.layout.image_editor_view;

  /**
   * albumListView reads album_list_view, a different file from album_list_layout in the binding
   * run.
   */
  public static final int albumListView = R.layout.album_list_view;

  public static final int album_item = R.layout.album_item;

  /**
   * edit_tool_item is separate from edit_tool_item_layout and edit_tool_item_layout_new.
   */
  public static final int edit_tool_item = R.layout.edit_tool_item;

  public static final int filter_item_view = R.layout.filter_item_view;

  /**
   * galleryBrowserOverlay reads gallery_browser_overlay, not gallery_browser_overlay_layout.
   */
  public static final int galleryBrowserOverlay = R.layout.gallery_browser_overlay;

  public static final int galleryBrowserView = R.layout.gallery_browser_view;

  public static final int galleryItemView = R.layout.gallery_item_view;

  public static final int image_browser_view_layout = R.layout.image_browser_view_layout;

  /**
   * preset_item_view is separate from presetItemLayout, which reads preset_item_layout.
   */
  public static final int preset_item_view = R.layout.preset_item_view;

  public static final int price_manage_view_2 = R.layout.price_manage_view_2;

  /**
   * quantity_manage_view and quantity_manage_view_2 differ from quantityManageViewLayout and
   * quantityManageViewLayout2, which read the _layout files.
   */
  public static final int quantity_manage_view = R.layout.quantity_manage_view;

  public static final int quantity_manage_view_2 = R.layout.quantity_manage_view_2;

  /**
   * search_upload_view is a different file from search_upload_layout.
   */
  public static final int search_upload_view = R.layout.search_upload_view;

  public static final int videoGalleryLayout = R.layout.video_gallery_layout;

  public static final int voucherView = R.layout.voucher_view;

  // Aliases under the names that the screens use.
  public static final int navbarTitle = R.layout.navbar_title;
  public static final int bar_overlay = R.layout.bar_overlay;
  /**
   * bottomNavItem reads bottom_nav_item, which is separate from bottom_bar_item_wrapper and
   * bottom_bar_header_item_view.
   */
  public static final int bottomNavItem = R.layout.bottom_nav_item;
  public static final int errorRetryView = R.layout.error_retry_view;
  public static final int snackBar = R.layout.snack_bar;
  public static final int webTabView = R.layout.web_tab_view;
  /**
   * follow_tab is a different file from followTabLayout, which reads follow_tab_layout.
   */
  public static final int follow_tab = R.layout.follow_tab;
  public static final int view_tutorial = R.layout.view_tutorial;
  public static final int view_tutorial_page = R.layout.view_tutorial_page;
  public static final int view_language_selector = R.layout.view_language_selector;
  public static final int item_language_option = R.layout.item_language_option;
  public static final int common_card = R.layout.common_card;
  public static final int home_square_cell = R.layout.home_square_cell;
  public static final int home_square_item = R.layout.home_square_item;
  public static final int horizontalCardItem = R.layout.horizontal_card_item;
  public static final int search_bar_cell = R.layout.search_bar_cell;
  public static final int walletBarCardLayout = R.layout.wallet_bar_card_layout;
  public static final int walletRowLayout = R.layout.wallet_row_layout;
  /**
   * These upper-case aliases still map to lower-case files, so FLASH_SALE_ITEM_LAYOUT reads
   * flash_sale_item_layout.
   */
  public static final int FLASH_SALE_ITEM_LAYOUT = R.layout.flash_sale_item_layout;
  public static final int PRIMARY_TIME_LAYOUT = R.layout.primary_time_layout;
  public static final int SECONDARY_TIME_LAYOUT = R.layout.secondary_time_layout;
  public static final int SEE_MORE_LAYOUT = R.layout.see_more_layout;
  public static final int action_bar = R.layout.action_bar;
  public static final int search_view = R.layout.search_view;
  public static final int dropdown_popup = R.layout.dropdown_popup;
  public static final int settingTwoLineItemView = R.layout.setting_two_line_item_view;
  public static final int settingCheckItemView = R.layout.setting_check_item_view;
  public static final int customer_service_layout = R.layout.customer_service_layout;
  public static final int email_notification_setting_layout = R.layout.email_notification_setting_layout;
  public static final int actionBoxHeader = R.layout.action_box_header;
  public static final int actionBoxLayout = R.layout.action_box_layout;
  public static final int notificationListView = R.layout.notification_list_view;
  public static final int folderItemView = R.layout.folder_item_view;
  public static final int actionItemView = R.layout.action_item_view;
  /**
   * action_required_item is separate from action_required_item_layout in the binding run.
   */
  public static final int action_required_item = R.layout.action_required_item;
  public static final int rating_shopee_panel = R.layout.rating_shopee_panel;
  /**
   * aboutLayout reads about_layout, which is neither about_view nor about_view_no_th.
   */
  public static final int aboutLayout = R.layout.about_layout;
  /**
   * language_setting_layout is separate from language_init_layout and view_language_selector.
   */
  public static final int language_setting_layout = R.layout.language_setting_layout;
  public static final int privacySettingLayout = R.layout.privacy_setting_layout;
  public static final int deviceInfoView = R.layout.device_info_content;
  public static final int debug_entrance_view = R.layout.debug_entrance_view;
  public static final int notificationSettingLayout = R.layout.notification_setting_layout;
  public static final int forbiddenZoneLayout = R.layout.forbidden_zone_server_layout;
  public static final int forbidden_zone_view = R.layout.forbidden_zone_view;
  public static final int forbiddenZoneContent = R.layout.forbidden_zone_content;
  /**
   * performanceView reads performance_view, while performanceLayout reads performance_layout.
   */
  public static final int performanceView = R.layout.performance_view;
  public static final int serverSettingLayout = R.layout.server_setting_layout;
  public static final int fzDeviceInfoServiceLayout = R.layout.fz_device_info_service_layout;
  public static final int infoItemLayout = R.layout.info_item_layout;
  public static final int logItemLayout = R.layout.log_item_layout;
  public static final int item_fz_log = R.layout.item_fz_log;
  public static final int activityCronetDebug = R.layout.activity_cronet_debug;
  public static final int activityHttpDebugLogs = R.layout.activity_http_debug_log_list;
  public static final int itemHttpDebugLog = R.layout.item_http_debug_log;
  public static final int instagram_auth_view = R.layout.instagram_auth_view;

  /**
   * chatListEmpty reads chat_list_empty, which is a different file from view_message_empty.
   */
  public static final int chatListEmpty = R.layout.chat_list_empty;

  public static final int loadMoreFooter = R.layout.chat_list_load_more_footer;
}
