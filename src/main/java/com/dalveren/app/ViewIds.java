package com.dalveren.app;

/**
 * Aliases for R.id ids. The ids come from the resource build and are not stable values.
 */
public final class ViewIds {

  public static final int HttpDnsStatus = R.id.HttpDnsStatus;

  public static final int IMAGE_BROWSER_VIEW = R.id.IMAGE_BROWSER_VIEW;

  public static final int Q5 = R.id.Q5;

  public static final int SUFFIX_TEXT = R.id.SUFFIX_TEXT;

  public static final int U5 = R.id.U5;

  public static final int X2 = R.id.X2;

  public static final int actionBarAction = R.id.actionBarAction;

  public static final int actionBarContainer = R.id.actionBarContainer;

  public static final int actionBoxAskLogin = R.id.actionBoxAskLogin;

  public static final int actionBoxCheckBox = R.id.actionBoxCheckBox;

  public static final int actionBoxContainer = R.id.actionBoxContainer;

  public static final int actionBoxFolderNavigationView = R.id.actionBoxFolderNavigationView;

  public static final int actionBoxImageView = R.id.actionBoxImageView;

  public static final int actionBoxIndicatorImageView = R.id.actionBoxIndicatorImageView;

  public static final int actionBoxList = R.id.actionBoxList;

  public static final int actionBoxProgress = R.id.actionBoxProgress;

  public static final int actionBoxSubTitle = R.id.actionBoxSubTitle;

  public static final int actionBoxTitle = R.id.actionBoxTitle;

  public static final int actionButton = R.id.actionButton;

  public static final int actionContent = R.id.actionContent;

  public static final int actionIconImageView = R.id.actionIconImageView;

  public static final int actionParentArrow = R.id.actionParentArrow;

  public static final int actionParentChildList = R.id.actionParentChildList;

  public static final int actionTime = R.id.actionTime;

  public static final int actionTitle = R.id.actionTitle;

  public static final int action_avatar = R.id.action_avatar;

  public static final int action_button = R.id.action_button;

  public static final int action_button_one = R.id.action_button_one;

  public static final int action_button_two = R.id.action_button_two;

  public static final int action_change_camera = R.id.action_change_camera;

  public static final int action_container = R.id.action_container;

  public static final int action_content = R.id.action_content;

  public static final int action_image = R.id.action_image;

  public static final int action_time = R.id.action_time;

  public static final int action_title = R.id.action_title;

  public static final int actionsLayout = R.id.actionsLayout;

  public static final int activeIcon = R.id.activeIcon;

  public static final int adjust_first_button = R.id.adjust_first_button;

  public static final int adjust_frame = R.id.adjust_frame;

  public static final int adjust_panel = R.id.adjust_panel;

  public static final int adjust_second_button = R.id.adjust_second_button;

  public static final int adjust_title = R.id.adjust_title;

  public static final int adjust_view = R.id.adjust_view;

  public static final int aggressiveCache = R.id.aggressiveCache;

  public static final int albumList = R.id.albumList;

  public static final int albumPicker = R.id.albumPicker;

  public static final int albumText = R.id.albumText;

  public static final int album_count = R.id.album_count;

  public static final int album_list = R.id.album_list;

  public static final int album_thumbnail = R.id.album_thumbnail;

  public static final int album_title = R.id.album_title;

  public static final int alert_text = R.id.alert_text;

  public static final int amount = R.id.amount;

  public static final int apmDebugLabel = R.id.apmDebugLabel;

  public static final int appVersion = R.id.appVersion;

  public static final int appVersionText = R.id.appVersionText;

  public static final int applyButton1 = R.id.applyButton1;

  public static final int applyButton2 = R.id.applyButton2;

  public static final int applyButton3 = R.id.applyButton3;

  public static final int applyUserId = R.id.applyUserId;

  public static final int ar_banner = R.id.ar_banner;

  public static final int arrow = R.id.arrow;

  public static final int arrowImage = R.id.arrowImage;

  public static final int askLoginView = R.id.askLoginView;

  public static final int ask_login_view = R.id.ask_login_view;

  public static final int avatar_layout = R.id.avatar_layout;

  public static final int back = R.id.back;

  public static final int backButton = R.id.backButton;

  public static final int back_button = R.id.back_button;

  public static final int badge = R.id.badge;

  public static final int balanceText = R.id.balanceText;

  public static final int bannerImage = R.id.bannerImage;

  public static final int banner_button = R.id.banner_button;

  public static final int banner_container = R.id.banner_container;

  public static final int banner_image = R.id.banner_image;

  public static final int banner_input = R.id.banner_input;

  public static final int banner_label = R.id.banner_label;

  public static final int banner_note_one = R.id.banner_note_one;

  public static final int banner_note_two = R.id.banner_note_two;

  public static final int banner_view = R.id.banner_view;

  public static final int barrier = R.id.barrier;

  public static final int barrier1 = R.id.barrier1;

  public static final int barrier2 = R.id.barrier2;

  public static final int barrierBottom = R.id.barrierBottom;

  public static final int bgImgUrlTag = R.id.bgImgUrlTag;

  public static final int bottomArrow = R.id.bottomArrow;

  public static final int bottom_bar = R.id.bottom_bar;

  public static final int bottom_bar_badge = R.id.bottom_bar_badge;

  public static final int bottom_bar_divider = R.id.bottom_bar_divider;

  public static final int bottom_bar_guideline = R.id.bottom_bar_guideline;

  public static final int bottom_bar_icon = R.id.bottom_bar_icon;

  public static final int bottom_bar_label = R.id.bottom_bar_label;

  public static final int bottom_bar_secondary_icon = R.id.bottom_bar_secondary_icon;

  public static final int bottom_bar_title = R.id.bottom_bar_title;

  public static final int bottom_line = R.id.bottom_line;

  public static final int brandImage = R.id.brandImage;

  public static final int btnSetServer = R.id.btnSetServer;

  public static final int btn_check_update = R.id.btn_check_update;

  public static final int btn_next = R.id.btn_next;

  public static final int btn_open_debug = R.id.btn_open_debug;

  public static final int btn_start_test = R.id.btn_start_test;

  public static final int btn_toggle_plural_arv = R.id.btn_toggle_plural_arv;

  public static final int buildVersionText = R.id.buildVersionText;

  public static final int bundleList = R.id.bundleList;

  public static final int bundleVersionText = R.id.bundleVersionText;

  public static final int button = R.id.button;

  public static final int button_1 = R.id.button_1;

  public static final int button_2 = R.id.button_2;

  public static final int button_3 = R.id.button_3;

  public static final int button_add = R.id.button_add;

  public static final int button_enable_cronet = R.id.button_enable_cronet;

  public static final int camera_album_widget = R.id.camera_album_widget;

  public static final int camera_bottom_bar = R.id.camera_bottom_bar;

  public static final int camera_bottom_stub = R.id.camera_bottom_stub;

  public static final int camera_close = R.id.camera_close;

  public static final int camera_container = R.id.camera_container;

  public static final int camera_controls = R.id.camera_controls;

  public static final int camera_crop_hint = R.id.camera_crop_hint;

  public static final int camera_ctnr = R.id.camera_ctnr;

  public static final int camera_flash = R.id.camera_flash;

  public static final int camera_focus = R.id.camera_focus;

  public static final int camera_hint = R.id.camera_hint;

  public static final int camera_library = R.id.camera_library;

  public static final int camera_preview_image = R.id.camera_preview_image;

  public static final int camera_reverse = R.id.camera_reverse;

  public static final int camera_shape = R.id.camera_shape;

  public static final int camera_shoot = R.id.camera_shoot;

  public static final int camera_timer = R.id.camera_timer;

  public static final int camera_top_bar = R.id.camera_top_bar;

  public static final int camera_top_stub = R.id.camera_top_stub;

  public static final int camera_top_x = R.id.camera_top_x;

  public static final int camera_view_stub = R.id.camera_view_stub;

  public static final int cancel = R.id.cancel;

  public static final int cancel_button = R.id.cancel_button;

  public static final int caption_view = R.id.caption_view;

  public static final int cart_badge = R.id.cart_badge;

  public static final int cart_btn = R.id.cart_btn;

  public static final int chatHeaderTextView = R.id.chatHeaderTextView;

  public static final int chatTextView = R.id.chatTextView;

  public static final int chat_badge = R.id.chat_badge;

  public static final int chat_btn = R.id.chat_btn;

  public static final int chat_icon = R.id.chat_icon;

  public static final int checkBox = R.id.checkBox;

  public static final int check_box = R.id.check_box;

  public static final int chooseEnvironment = R.id.chooseEnvironment;

  public static final int clearCache = R.id.clearCache;

  public static final int clientDeviceInfo = R.id.clientDeviceInfo;

  public static final int close = R.id.close;

  public static final int collapse_button = R.id.collapse_button;

  public static final int collectAppInfoBtn = R.id.collectAppInfoBtn;

  public static final int collectDeviceExtraInfoBtn = R.id.collectDeviceExtraInfoBtn;

  public static final int collectDeviceInfoBtn = R.id.collectDeviceInfoBtn;

  public static final int collectDeviceSensorInfoBtn = R.id.collectDeviceSensorInfoBtn;

  public static final int collectLocationInfoBtn = R.id.collectLocationInfoBtn;

  public static final int collectNotificationInfoBtn = R.id.collectNotificationInfoBtn;

  public static final int collectPermissionInfoBtn = R.id.collectPermissionInfoBtn;

  public static final int confirm = R.id.confirm;

  public static final int confirm_button = R.id.confirm_button;

  public static final int container = R.id.container;

  public static final int containerLayout = R.id.containerLayout;

  public static final int contentLayout = R.id.contentLayout;

  public static final int contentRootViewTag = R.id.contentRootViewTag;

  public static final int content_frame = R.id.content_frame;

  public static final int contextualize_button = R.id.contextualize_button;

  public static final int controls_container = R.id.controls_container;

  public static final int counterText = R.id.counterText;

  public static final int createPost = R.id.createPost;

  public static final int createdTextView = R.id.createdTextView;

  public static final int cronetStatus = R.id.cronetStatus;

  public static final int cronet_switch = R.id.cronet_switch;

  public static final int crop = R.id.crop;

  public static final int cropFrame = R.id.cropFrame;

  public static final int cropFrameContainer = R.id.cropFrameContainer;

  public static final int cropImageView = R.id.cropImageView;

  public static final int cropMessage = R.id.cropMessage;

  public static final int crop_background = R.id.crop_background;

  public static final int crop_container = R.id.crop_container;

  public static final int crop_divider = R.id.crop_divider;

  public static final int crop_end_space = R.id.crop_end_space;

  public static final int crop_image = R.id.crop_image;

  public static final int crop_left_guide = R.id.crop_left_guide;

  public static final int crop_right_guide = R.id.crop_right_guide;

  public static final int crop_start_space = R.id.crop_start_space;

  public static final int crop_top_view = R.id.crop_top_view;

  public static final int currency = R.id.currency;

  public static final int custom_dot = R.id.custom_dot;

  public static final int custom_text = R.id.custom_text;

  public static final int custom_view = R.id.custom_view;

  public static final int customer_service_first_option = R.id.customer_service_first_option;

  public static final int customer_service_second_option = R.id.customer_service_second_option;

  public static final int dataSaverToggle = R.id.dataSaverToggle;

  public static final int debugLabel = R.id.debugLabel;

  public static final int debug_panel_button = R.id.debug_panel_button;

  public static final int description = R.id.description;

  public static final int description_view = R.id.description_view;

  public static final int detailTextView = R.id.detailTextView;

  public static final int detail_view = R.id.detail_view;

  public static final int deviceInfo = R.id.deviceInfo;

  public static final int deviceInfoFooter = R.id.deviceInfoFooter;

  public static final int deviceInfoResultLabel = R.id.deviceInfoResultLabel;

  public static final int deviceModel = R.id.deviceModel;

  public static final int device_info_fifth_value = R.id.device_info_fifth_value;

  public static final int device_info_first_value = R.id.device_info_first_value;

  public static final int device_info_fourth_value = R.id.device_info_fourth_value;

  public static final int device_info_second_value = R.id.device_info_second_value;

  public static final int device_info_seventh_value = R.id.device_info_seventh_value;

  public static final int device_info_sixth_value = R.id.device_info_sixth_value;

  public static final int device_info_text = R.id.device_info_text;

  public static final int device_info_third_value = R.id.device_info_third_value;

  public static final int device_info_title = R.id.device_info_title;

  public static final int device_setting_item_1 = R.id.device_setting_item_1;

  public static final int device_setting_item_2 = R.id.device_setting_item_2;

  public static final int device_setting_item_3 = R.id.device_setting_item_3;

  public static final int device_setting_item_4 = R.id.device_setting_item_4;

  public static final int device_setting_item_5 = R.id.device_setting_item_5;

  public static final int device_setting_item_6 = R.id.device_setting_item_6;

  public static final int device_setting_item_7 = R.id.device_setting_item_7;

  public static final int device_setting_item_8 = R.id.device_setting_item_8;

  public static final int dialogButton = R.id.dialogButton;

  public static final int dialogInput = R.id.dialogInput;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_input = R.id.dialog_input;

  public static final int disableImages = R.id.disableImages;

  public static final int disabledOverlay = R.id.disabledOverlay;

  public static final int discountTextView1 = R.id.discountTextView1;

  public static final int discountTextView2 = R.id.discountTextView2;

  public static final int discountTextView3 = R.id.discountTextView3;

  public static final int divider = R.id.divider;

  public static final int dividerGroup = R.id.dividerGroup;

  public static final int divider_view = R.id.divider_view;

  public static final int dt_discount_tag = R.id.dt_discount_tag;

  public static final int duration_text = R.id.duration_text;

  public static final int eb_flash_sale_progress_bar = R.id.eb_flash_sale_progress_bar;

  public static final int editRnServer = R.id.editRnServer;

  public static final int editText = R.id.editText;

  public static final int edit_text = R.id.edit_text;

  public static final int edit_text_1 = R.id.edit_text_1;

  public static final int edit_text_2 = R.id.edit_text_2;

  public static final int edit_text_3 = R.id.edit_text_3;

  public static final int edit_text_4 = R.id.edit_text_4;

  public static final int edit_toolbar = R.id.edit_toolbar;

  public static final int editor_title_text = R.id.editor_title_text;

  public static final int emptyLayout = R.id.emptyLayout;

  public static final int emptyStateView = R.id.emptyStateView;

  public static final int emptyView = R.id.emptyView;

  public static final int emptyViewButton = R.id.emptyViewButton;

  public static final int emptyViewIcon = R.id.emptyViewIcon;

  public static final int emptyViewLabel = R.id.emptyViewLabel;

  public static final int empty_icon = R.id.empty_icon;

  public static final int empty_title = R.id.empty_title;

  public static final int empty_view = R.id.empty_view;

  public static final int end_container = R.id.end_container;

  public static final int end_space = R.id.end_space;

  public static final int entrance_icon = R.id.entrance_icon;

  public static final int environmentLabel = R.id.environmentLabel;

  public static final int errorButton = R.id.errorButton;

  public static final int errorImageButton = R.id.errorImageButton;

  public static final int errorText = R.id.errorText;

  public static final int error_action = R.id.error_action;

  public static final int error_button = R.id.error_button;

  public static final int error_icon = R.id.error_icon;

  public static final int error_message = R.id.error_message;

  public static final int error_text = R.id.error_text;

  public static final int error_title = R.id.error_title;

  public static final int eventText = R.id.eventText;

  public static final int exceptionText = R.id.exceptionText;

  public static final int expand_group = R.id.expand_group;

  public static final int extraText = R.id.extraText;

  public static final int features_recycler_view = R.id.features_recycler_view;

  public static final int fetchHttpDNs = R.id.fetchHttpDNs;

  public static final int filter_list = R.id.filter_list;

  public static final int first_text = R.id.first_text;

  public static final int first_text_view = R.id.first_text_view;

  public static final int fl_frame_layout = R.id.fl_frame_layout;

  public static final int flip_button = R.id.flip_button;

  public static final int folderArrow = R.id.folderArrow;

  public static final int folderBadge = R.id.folderBadge;

  public static final int folderContent = R.id.folderContent;

  public static final int folderGroup = R.id.folderGroup;

  public static final int folderIcon = R.id.folderIcon;

  public static final int folderLabel = R.id.folderLabel;

  public static final int folderSubtitle = R.id.folderSubtitle;

  public static final int folderTitle = R.id.folderTitle;

  public static final int fontDemoImageBottom = R.id.fontDemoImageBottom;

  public static final int fontDemoImageTop = R.id.fontDemoImageTop;

  public static final int fontSampleImageCenter = R.id.fontSampleImageCenter;

  public static final int fontSampleImageEnd = R.id.fontSampleImageEnd;

  public static final int fontSampleImageStart = R.id.fontSampleImageStart;

  public static final int fontSampleText = R.id.fontSampleText;

  public static final int footerLayout = R.id.footerLayout;

  public static final int footer_view = R.id.footer_view;

  public static final int forbiddenZoneEditText = R.id.forbiddenZoneEditText;

  public static final int forbiddenZoneFirstText = R.id.forbiddenZoneFirstText;

  public static final int forbiddenZoneHome = R.id.forbiddenZoneHome;

  public static final int forbiddenZoneSecondText = R.id.forbiddenZoneSecondText;

  public static final int fourth_text = R.id.fourth_text;

  public static final int frame_layout_camera = R.id.frame_layout_camera;

  public static final int friendsSocialRow = R.id.friendsSocialRow;

  public static final int gallery_images = R.id.gallery_images;

  public static final int gallery_subtitle_view = R.id.gallery_subtitle_view;

  public static final int gallery_title_view = R.id.gallery_title_view;

  public static final int greyText = R.id.greyText;

  public static final int group_count_icon = R.id.group_count_icon;

  public static final int guide_button = R.id.guide_button;

  public static final int headerLayout = R.id.headerLayout;

  public static final int headerText = R.id.headerText;

  public static final int headerTextContainer = R.id.headerTextContainer;

  public static final int header_view = R.id.header_view;

  public static final int hint_view = R.id.hint_view;

  public static final int home_button = R.id.home_button;

  public static final int home_square_item_icon = R.id.home_square_item_icon;

  public static final int home_square_item_title = R.id.home_square_item_title;

  public static final int home_square_recycler_view = R.id.home_square_recycler_view;

  public static final int home_square_root = R.id.home_square_root;

  public static final int home_square_scroll_bar = R.id.home_square_scroll_bar;

  public static final int home_view = R.id.home_view;

  public static final int hostInput = R.id.hostInput;

  public static final int http_logs_list = R.id.http_logs_list;

  public static final int http_status_text = R.id.http_status_text;

  public static final int ic_overlay_bottom = R.id.ic_overlay_bottom;

  public static final int ic_overlay_icon = R.id.ic_overlay_icon;

  public static final int ic_overlay_label = R.id.ic_overlay_label;

  public static final int ic_overlay_left = R.id.ic_overlay_left;

  public static final int ic_overlay_right = R.id.ic_overlay_right;

  public static final int ic_overlay_rotating_group = R.id.ic_overlay_rotating_group;

  public static final int ic_overlay_top = R.id.ic_overlay_top;

  public static final int ic_tips_one = R.id.ic_tips_one;

  public static final int ic_tips_two = R.id.ic_tips_two;

  public static final int icon = R.id.icon;

  public static final int iconImage = R.id.iconImage;

  public static final int icon_container = R.id.icon_container;

  public static final int illustration_layout = R.id.illustration_layout;

  public static final int image = R.id.image;

  public static final int imageBrowser = R.id.imageBrowser;

  public static final int imageView = R.id.imageView;

  public static final int image_edit_view = R.id.image_edit_view;

  public static final int image_view = R.id.image_view;

  public static final int img_photo = R.id.img_photo;

  public static final int img_zoom = R.id.img_zoom;

  public static final int imgv_app_icon = R.id.imgv_app_icon;

  public static final int include_camera_footer_view = R.id.include_camera_footer_view;

  public static final int info_view_one = R.id.info_view_one;

  public static final int info_view_three = R.id.info_view_three;

  public static final int info_view_two = R.id.info_view_two;

  public static final int input_one = R.id.input_one;

  public static final int input_text_icn_btn = R.id.input_text_icn_btn;

  public static final int input_text_icn_btn1 = R.id.input_text_icn_btn1;

  public static final int input_text_icn_btn2 = R.id.input_text_icn_btn2;

  public static final int input_two = R.id.input_two;

  public static final int instruction = R.id.instruction;

  public static final int invite_add = R.id.invite_add;

  public static final int invite_whatsapp = R.id.invite_whatsapp;

  public static final int itemImageView = R.id.itemImageView;

  public static final int itemNameTextView = R.id.itemNameTextView;

  public static final int item_icon = R.id.item_icon;

  public static final int item_text = R.id.item_text;

  public static final int ivIcon = R.id.ivIcon;

  public static final int iv_badge = R.id.iv_badge;

  public static final int iv_flash_sale = R.id.iv_flash_sale;

  public static final int iv_flash_sale_icon = R.id.iv_flash_sale_icon;

  public static final int iv_flash_sale_sold_out = R.id.iv_flash_sale_sold_out;

  public static final int iv_flash_sale_tag = R.id.iv_flash_sale_tag;

  public static final int label = R.id.label;

  public static final int label_view = R.id.label_view;

  public static final int language_container = R.id.language_container;

  public static final int language_selection_layout = R.id.language_selection_layout;

  public static final int leftContainer = R.id.leftContainer;

  public static final int left_container = R.id.left_container;

  public static final int left_space = R.id.left_space;

  public static final int legacy_text_view = R.id.legacy_text_view;

  public static final int level_text = R.id.level_text;

  public static final int likeToggle = R.id.likeToggle;

  public static final int line = R.id.line;

  public static final int list_container = R.id.list_container;

  public static final int list_fifth_label = R.id.list_fifth_label;

  public static final int list_first_label = R.id.list_first_label;

  public static final int list_fourth_label = R.id.list_fourth_label;

  public static final int list_second_label = R.id.list_second_label;

  public static final int list_sixth_label = R.id.list_sixth_label;

  public static final int list_third_label = R.id.list_third_label;

  public static final int ll_flash_sale_see_more_container = R.id.ll_flash_sale_see_more_container;

  public static final int loadMoreProgress = R.id.loadMoreProgress;

  public static final int load_more_progress = R.id.load_more_progress;

  public static final int loadingLabel = R.id.loadingLabel;

  public static final int loadingMessage = R.id.loadingMessage;

  public static final int loadingProgressWheel = R.id.loadingProgressWheel;

  public static final int locationBackButton = R.id.locationBackButton;

  public static final int locationClearButton = R.id.locationClearButton;

  public static final int locationContainer = R.id.locationContainer;

  public static final int locationEmptyText = R.id.locationEmptyText;

  public static final int locationFirstButton = R.id.locationFirstButton;

  public static final int locationFirstText = R.id.locationFirstText;

  public static final int locationFrame = R.id.locationFrame;

  public static final int locationList = R.id.locationList;

  public static final int locationListView = R.id.locationListView;

  public static final int locationMenuButton = R.id.locationMenuButton;

  public static final int locationPanel = R.id.locationPanel;

  public static final int locationProgress = R.id.locationProgress;

  public static final int locationProgressBar = R.id.locationProgressBar;

  public static final int locationSearchBar = R.id.locationSearchBar;

  public static final int locationSecondButton = R.id.locationSecondButton;

  public static final int locationSecondText = R.id.locationSecondText;

  public static final int locationToggle = R.id.locationToggle;

  public static final int location_back_button = R.id.location_back_button;

  public static final int location_close_button = R.id.location_close_button;

  public static final int location_container = R.id.location_container;

  public static final int location_list = R.id.location_list;

  public static final int location_loading_container = R.id.location_loading_container;

  public static final int location_progress_bar = R.id.location_progress_bar;

  public static final int location_search_layout = R.id.location_search_layout;

  public static final int location_status_text = R.id.location_status_text;

  public static final int location_title = R.id.location_title;

  public static final int lockedCell = R.id.lockedCell;

  public static final int logClient = R.id.logClient;

  public static final int logDetail = R.id.logDetail;

  public static final int logDns = R.id.logDns;

  public static final int logList = R.id.logList;

  public static final int logProtocol = R.id.logProtocol;

  public static final int logTitle = R.id.logTitle;

  public static final int login_button = R.id.login_button;

  public static final int logoBackground = R.id.logoBackground;

  public static final int logoImage = R.id.logoImage;

  public static final int logoImageContainer = R.id.logoImageContainer;

  public static final int logoImageView = R.id.logoImageView;

  public static final int logo_image = R.id.logo_image;

  public static final int logo_image_container = R.id.logo_image_container;

  public static final int logo_image_view = R.id.logo_image_view;

  public static final int logoutLabel = R.id.logoutLabel;

  public static final int memoryUsageText = R.id.memoryUsageText;

  public static final int menuItemContainer = R.id.menuItemContainer;

  public static final int menuItemTitle = R.id.menuItemTitle;

  public static final int message = R.id.message;

  public static final int message_tab = R.id.message_tab;

  public static final int message_text = R.id.message_text;

  public static final int messenger_icon = R.id.messenger_icon;

  public static final int method_text = R.id.method_text;

  public static final int minus_button = R.id.minus_button;

  public static final int moreReactSettings = R.id.moreReactSettings;

  public static final int moreToggle = R.id.moreToggle;

  public static final int more_progress = R.id.more_progress;

  public static final int navPathInput = R.id.navPathInput;

  public static final int nestedRecyclerChildView = R.id.nestedRecyclerChildView;

  public static final int networkErrorButton = R.id.networkErrorButton;

  public static final int networkErrorFrame = R.id.networkErrorFrame;

  public static final int networkErrorImageButton = R.id.networkErrorImageButton;

  public static final int newVersionBadge = R.id.newVersionBadge;

  public static final int note_view_one = R.id.note_view_one;

  public static final int note_view_three = R.id.note_view_three;

  public static final int note_view_two = R.id.note_view_two;

  public static final int noticeIcon = R.id.noticeIcon;

  public static final int noticeText = R.id.noticeText;

  public static final int notice_icon = R.id.notice_icon;

  public static final int notice_text = R.id.notice_text;

  public static final int notification_icon = R.id.notification_icon;

  public static final int openForbiddenZone = R.id.openForbiddenZone;

  public static final int openNavigationPath = R.id.openNavigationPath;

  public static final int openWebPage = R.id.openWebPage;

  public static final int option_five = R.id.option_five;

  public static final int option_four = R.id.option_four;

  public static final int option_one = R.id.option_one;

  public static final int option_three = R.id.option_three;

  public static final int option_two = R.id.option_two;

  public static final int original_price_1 = R.id.original_price_1;

  public static final int original_price_2 = R.id.original_price_2;

  public static final int original_price_3 = R.id.original_price_3;

  public static final int overlay = R.id.overlay;

  public static final int overlay_image = R.id.overlay_image;

  public static final int page_indicator = R.id.page_indicator;

  public static final int page_info_button = R.id.page_info_button;

  public static final int page_tag = R.id.page_tag;

  public static final int performance = R.id.performance;

  public static final int performanceFirstItem = R.id.performanceFirstItem;

  public static final int performanceSecondItem = R.id.performanceSecondItem;

  public static final int performanceThirdItem = R.id.performanceThirdItem;

  public static final int performanceTitle = R.id.performanceTitle;

  public static final int photo_frame = R.id.photo_frame;

  public static final int photo_recycler = R.id.photo_recycler;

  public static final int plus_button = R.id.plus_button;

  public static final int popupBottomImage = R.id.popupBottomImage;

  public static final int popupItemContainer = R.id.popupItemContainer;

  public static final int popupItemIcon = R.id.popupItemIcon;

  public static final int popupItemSecondaryText = R.id.popupItemSecondaryText;

  public static final int popupItemText = R.id.popupItemText;

  public static final int popupTopImage = R.id.popupTopImage;

  public static final int portInput = R.id.portInput;

  public static final int presetImage = R.id.presetImage;

  public static final int presetLabel = R.id.presetLabel;

  public static final int preset_toolbar = R.id.preset_toolbar;

  public static final int preset_view = R.id.preset_view;

  public static final int preview_close_button = R.id.preview_close_button;

  public static final int preview_image = R.id.preview_image;

  public static final int priceInput = R.id.priceInput;

  public static final int priceLabel = R.id.priceLabel;

  public static final int price_edit = R.id.price_edit;

  public static final int price_label = R.id.price_label;

  public static final int price_layout = R.id.price_layout;

  public static final int primary_button = R.id.primary_button;

  public static final int productBadge = R.id.productBadge;

  public static final int productContainer = R.id.productContainer;

  public static final int productDivider = R.id.productDivider;

  public static final int productEighthText = R.id.productEighthText;

  public static final int productFifthText = R.id.productFifthText;

  public static final int productFirstText = R.id.productFirstText;

  public static final int productFourthText = R.id.productFourthText;

  public static final int productPriceText = R.id.productPriceText;

  public static final int productSecondText = R.id.productSecondText;

  public static final int productSeventhText = R.id.productSeventhText;

  public static final int productSixthText = R.id.productSixthText;

  public static final int productThirdText = R.id.productThirdText;

  public static final int productThumbnail = R.id.productThumbnail;

  public static final int productTitleText = R.id.productTitleText;

  public static final int product_tag_1 = R.id.product_tag_1;

  public static final int product_tag_2 = R.id.product_tag_2;

  public static final int product_tag_3 = R.id.product_tag_3;

  public static final int progress = R.id.progress;

  public static final int progressView = R.id.progressView;

  public static final int progressWheel = R.id.progressWheel;

  public static final int progress_bar = R.id.progress_bar;

  public static final int progress_text = R.id.progress_text;

  public static final int progress_wheel = R.id.progress_wheel;

  public static final int promotion_price_1 = R.id.promotion_price_1;

  public static final int promotion_price_2 = R.id.promotion_price_2;

  public static final int promotion_price_3 = R.id.promotion_price_3;

  public static final int quantityContainer = R.id.quantityContainer;

  public static final int quantityFirstButton = R.id.quantityFirstButton;

  public static final int quantityFooterText = R.id.quantityFooterText;

  public static final int quantityInput = R.id.quantityInput;

  public static final int quantityLabel = R.id.quantityLabel;

  public static final int quantitySecondButton = R.id.quantitySecondButton;

  public static final int quantity_edit = R.id.quantity_edit;

  public static final int quantity_label = R.id.quantity_label;

  public static final int quantity_manage_view = R.id.quantity_manage_view;

  public static final int radioType = R.id.radioType;

  public static final int ratingContainer = R.id.ratingContainer;

  public static final int ratingFirstButton = R.id.ratingFirstButton;

  public static final int ratingImage = R.id.ratingImage;

  public static final int ratingPanel = R.id.ratingPanel;

  public static final int ratingSecondButton = R.id.ratingSecondButton;

  public static final int ratingText = R.id.ratingText;

  public static final int ratingThirdButton = R.id.ratingThirdButton;

  public static final int rating_action_button = R.id.rating_action_button;

  public static final int rating_button_container = R.id.rating_button_container;

  public static final int rating_dismiss = R.id.rating_dismiss;

  public static final int rating_panel = R.id.rating_panel;

  public static final int rating_primary_button = R.id.rating_primary_button;

  public static final int rating_secondary_button = R.id.rating_secondary_button;

  public static final int rating_title = R.id.rating_title;

  public static final int reactCell = R.id.reactCell;

  public static final int reactDebug = R.id.reactDebug;

  public static final int reactDebugActivity = R.id.reactDebugActivity;

  public static final int reactNativeLabel = R.id.reactNativeLabel;

  public static final int reactNativeSettingsButton = R.id.reactNativeSettingsButton;

  public static final int reactNativeSettingsEditText = R.id.reactNativeSettingsEditText;

  public static final int reactNativeSettingsItem = R.id.reactNativeSettingsItem;

  public static final int react_first_button = R.id.react_first_button;

  public static final int react_list = R.id.react_list;

  public static final int react_second_button = R.id.react_second_button;

  public static final int readAll = R.id.readAll;

  public static final int recyclerView = R.id.recyclerView;

  public static final int recycler_view = R.id.recycler_view;

  public static final int redo_button = R.id.redo_button;

  public static final int reloadReact = R.id.reloadReact;

  public static final int resetReact = R.id.resetReact;

  public static final int retryButton = R.id.retryButton;

  public static final int rightContainer = R.id.rightContainer;

  public static final int right_container = R.id.right_container;

  public static final int rnBundleVersions = R.id.rnBundleVersions;

  public static final int rnFloatingWindow = R.id.rnFloatingWindow;

  public static final int roboto_button_1 = R.id.roboto_button_1;

  public static final int roboto_button_2 = R.id.roboto_button_2;

  public static final int rotate_button = R.id.rotate_button;

  public static final int routerList = R.id.routerList;

  public static final int saveButton = R.id.saveButton;

  public static final int save_button = R.id.save_button;

  public static final int scan_icon = R.id.scan_icon;

  public static final int scannerControl = R.id.scannerControl;

  public static final int searchBarContainer = R.id.searchBarContainer;

  public static final int searchBarIcon = R.id.searchBarIcon;

  public static final int searchBarLabel = R.id.searchBarLabel;

  public static final int searchBarScrollView = R.id.searchBarScrollView;

  public static final int search_bar_action_btn = R.id.search_bar_action_btn;

  public static final int search_bar_container = R.id.search_bar_container;

  public static final int search_bar_hint = R.id.search_bar_hint;

  public static final int search_bar_placeholder = R.id.search_bar_placeholder;

  public static final int search_bar_root = R.id.search_bar_root;

  public static final int search_box = R.id.search_box;

  public static final int search_button = R.id.search_button;

  public static final int search_container = R.id.search_container;

  public static final int search_field = R.id.search_field;

  public static final int search_hint = R.id.search_hint;

  public static final int search_icon = R.id.search_icon;

  public static final int search_loading = R.id.search_loading;

  public static final int search_retry = R.id.search_retry;

  public static final int search_tag_icon = R.id.search_tag_icon;

  public static final int search_text = R.id.search_text;

  public static final int second_text = R.id.second_text;

  public static final int second_text_view = R.id.second_text_view;

  public static final int sectionHeaderMoreBtn = R.id.sectionHeaderMoreBtn;

  public static final int sectionHeaderSubTitle = R.id.sectionHeaderSubTitle;

  public static final int sectionHeaderTitle = R.id.sectionHeaderTitle;

  public static final int section_layout = R.id.section_layout;

  public static final int section_layout_three = R.id.section_layout_three;

  public static final int section_layout_two = R.id.section_layout_two;

  public static final int seeMoreCard = R.id.seeMoreCard;

  public static final int seeMoreCardImage = R.id.seeMoreCardImage;

  public static final int seeMoreCardText = R.id.seeMoreCardText;

  public static final int seek_bar = R.id.seek_bar;

  public static final int selectButton = R.id.selectButton;

  public static final int selectionCount = R.id.selectionCount;

  public static final int selection_divider = R.id.selection_divider;

  public static final int selection_icon = R.id.selection_icon;

  public static final int selection_subtitle = R.id.selection_subtitle;

  public static final int selection_title = R.id.selection_title;

  public static final int send_button = R.id.send_button;

  public static final int separator = R.id.separator;

  public static final int setting_bottom_divider = R.id.setting_bottom_divider;

  public static final int setting_icon = R.id.setting_icon;

  public static final int setting_item_1 = R.id.setting_item_1;

  public static final int setting_item_10 = R.id.setting_item_10;

  public static final int setting_item_11 = R.id.setting_item_11;

  public static final int setting_item_12 = R.id.setting_item_12;

  public static final int setting_item_13 = R.id.setting_item_13;

  public static final int setting_item_14 = R.id.setting_item_14;

  public static final int setting_item_15 = R.id.setting_item_15;

  public static final int setting_item_16 = R.id.setting_item_16;

  public static final int setting_item_17 = R.id.setting_item_17;

  public static final int setting_item_18 = R.id.setting_item_18;

  public static final int setting_item_19 = R.id.setting_item_19;

  public static final int setting_item_2 = R.id.setting_item_2;

  public static final int setting_item_20 = R.id.setting_item_20;

  public static final int setting_item_21 = R.id.setting_item_21;

  public static final int setting_item_22 = R.id.setting_item_22;

  public static final int setting_item_3 = R.id.setting_item_3;

  public static final int setting_item_4 = R.id.setting_item_4;

  public static final int setting_item_5 = R.id.setting_item_5;

  public static final int setting_item_6 = R.id.setting_item_6;

  public static final int setting_item_7 = R.id.setting_item_7;

  public static final int setting_item_8 = R.id.setting_item_8;

  public static final int setting_item_9 = R.id.setting_item_9;

  public static final int setting_item_one = R.id.setting_item_one;

  public static final int setting_item_two = R.id.setting_item_two;

  public static final int setting_subtitle = R.id.setting_subtitle;

  public static final int setting_title = R.id.setting_title;

  public static final int settings_icon = R.id.settings_icon;

  public static final int settings_text = R.id.settings_text;

  public static final int shipping_error_label = R.id.shipping_error_label;

  public static final int shipping_name_input = R.id.shipping_name_input;

  public static final int shipping_phone_input = R.id.shipping_phone_input;

  public static final int shipping_submit_button = R.id.shipping_submit_button;

  public static final int shipping_title_label = R.id.shipping_title_label;

  public static final int shopIcon = R.id.shopIcon;

  public static final int shopNameTextView = R.id.shopNameTextView;

  public static final int simulateSlowStorage = R.id.simulateSlowStorage;

  public static final int slowTraffic = R.id.slowTraffic;

  public static final int sms_icon = R.id.sms_icon;

  public static final int snackBarAction = R.id.snackBarAction;

  public static final int snackBarClose = R.id.snackBarClose;

  public static final int snackBarMessage = R.id.snackBarMessage;

  public static final int snackbar_action_button = R.id.snackbar_action_button;

  public static final int snackbar_left_icon = R.id.snackbar_left_icon;

  public static final int snackbar_message_text = R.id.snackbar_message_text;

  public static final int snackbar_right_icon = R.id.snackbar_right_icon;

  public static final int snackbar_title_text = R.id.snackbar_title_text;

  public static final int sp_web_tab_web_page_wrap = R.id.sp_web_tab_web_page_wrap;

  public static final int start_container = R.id.start_container;

  public static final int statusTextView = R.id.statusTextView;

  public static final int status_view = R.id.status_view;

  public static final int string_item_icon = R.id.string_item_icon;

  public static final int stub_camera_preview = R.id.stub_camera_preview;

  public static final int subTitleTextView = R.id.subTitleTextView;

  public static final int sub_tool_menu = R.id.sub_tool_menu;

  public static final int subtitle = R.id.subtitle;

  public static final int subtitle_text = R.id.subtitle_text;

  public static final int subtitle_view = R.id.subtitle_view;

  public static final int summaryLabel = R.id.summaryLabel;

  public static final int switchButton = R.id.switchButton;

  public static final int switchServer = R.id.switchServer;

  public static final int switch_server_first_button = R.id.switch_server_first_button;

  public static final int switch_server_first_edit_text = R.id.switch_server_first_edit_text;

  public static final int switch_server_second_button = R.id.switch_server_second_button;

  public static final int switch_server_second_edit_text = R.id.switch_server_second_edit_text;

  public static final int switch_server_third_button = R.id.switch_server_third_button;

  public static final int switch_server_third_edit_text = R.id.switch_server_third_edit_text;

  public static final int switch_status = R.id.switch_status;

  public static final int systemSettingsRow = R.id.systemSettingsRow;

  public static final int systemVersion = R.id.systemVersion;

  public static final int tabIdTag = R.id.tabIdTag;

  public static final int tab_close_button = R.id.tab_close_button;

  public static final int tab_container = R.id.tab_container;

  public static final int tab_layout = R.id.tab_layout;

  public static final int tab_list = R.id.tab_list;

  public static final int tab_text = R.id.tab_text;

  public static final int tab_text_icon = R.id.tab_text_icon;

  public static final int tab_underline = R.id.tab_underline;

  public static final int tab_view = R.id.tab_view;

  public static final int tagView1 = R.id.tagView1;

  public static final int tagView2 = R.id.tagView2;

  public static final int tagView3 = R.id.tagView3;

  public static final int tagView4 = R.id.tagView4;

  public static final int tag_edit_text = R.id.tag_edit_text;

  public static final int tag_text = R.id.tag_text;

  public static final int text = R.id.text;

  public static final int textView = R.id.textView;

  public static final int text_label = R.id.text_label;

  public static final int text_title = R.id.text_title;

  public static final int text_value = R.id.text_value;

  public static final int text_view = R.id.text_view;

  public static final int text_view_1 = R.id.text_view_1;

  public static final int text_view_10 = R.id.text_view_10;

  public static final int text_view_11 = R.id.text_view_11;

  public static final int text_view_12 = R.id.text_view_12;

  public static final int text_view_13 = R.id.text_view_13;

  public static final int text_view_14 = R.id.text_view_14;

  public static final int text_view_15 = R.id.text_view_15;

  public static final int text_view_16 = R.id.text_view_16;

  public static final int text_view_17 = R.id.text_view_17;

  public static final int text_view_18 = R.id.text_view_18;

  public static final int text_view_19 = R.id.text_view_19;

  public static final int text_view_2 = R.id.text_view_2;

  public static final int text_view_20 = R.id.text_view_20;

  public static final int text_view_21 = R.id.text_view_21;

  public static final int text_view_22 = R.id.text_view_22;

  public static final int text_view_23 = R.id.text_view_23;

  public static final int text_view_24 = R.id.text_view_24;

  public static final int text_view_25 = R.id.text_view_25;

  public static final int text_view_26 = R.id.text_view_26;

  public static final int text_view_27 = R.id.text_view_27;

  public static final int text_view_28 = R.id.text_view_28;

  public static final int text_view_29 = R.id.text_view_29;

  public static final int text_view_3 = R.id.text_view_3;

  public static final int text_view_30 = R.id.text_view_30;

  public static final int text_view_31 = R.id.text_view_31;

  public static final int text_view_32 = R.id.text_view_32;

  public static final int text_view_33 = R.id.text_view_33;

  public static final int text_view_34 = R.id.text_view_34;

  public static final int text_view_35 = R.id.text_view_35;

  public static final int text_view_36 = R.id.text_view_36;

  public static final int text_view_37 = R.id.text_view_37;

  public static final int text_view_38 = R.id.text_view_38;

  public static final int text_view_39 = R.id.text_view_39;

  public static final int text_view_4 = R.id.text_view_4;

  public static final int text_view_40 = R.id.text_view_40;

  public static final int text_view_41 = R.id.text_view_41;

  public static final int text_view_42 = R.id.text_view_42;

  public static final int text_view_43 = R.id.text_view_43;

  public static final int text_view_44 = R.id.text_view_44;

  public static final int text_view_45 = R.id.text_view_45;

  public static final int text_view_46 = R.id.text_view_46;

  public static final int text_view_47 = R.id.text_view_47;

  public static final int text_view_48 = R.id.text_view_48;

  public static final int text_view_49 = R.id.text_view_49;

  public static final int text_view_5 = R.id.text_view_5;

  public static final int text_view_50 = R.id.text_view_50;

  public static final int text_view_51 = R.id.text_view_51;

  public static final int text_view_52 = R.id.text_view_52;

  public static final int text_view_53 = R.id.text_view_53;

  public static final int text_view_54 = R.id.text_view_54;

  public static final int text_view_55 = R.id.text_view_55;

  public static final int text_view_56 = R.id.text_view_56;

  public static final int text_view_57 = R.id.text_view_57;

  public static final int text_view_58 = R.id.text_view_58;

  public static final int text_view_59 = R.id.text_view_59;

  public static final int text_view_6 = R.id.text_view_6;

  public static final int text_view_60 = R.id.text_view_60;

  public static final int text_view_61 = R.id.text_view_61;

  public static final int text_view_62 = R.id.text_view_62;

  public static final int text_view_63 = R.id.text_view_63;

  public static final int text_view_64 = R.id.text_view_64;

  public static final int text_view_65 = R.id.text_view_65;

  public static final int text_view_66 = R.id.text_view_66;

  public static final int text_view_67 = R.id.text_view_67;

  public static final int text_view_68 = R.id.text_view_68;

  public static final int text_view_69 = R.id.text_view_69;

  public static final int text_view_7 = R.id.text_view_7;

  public static final int text_view_70 = R.id.text_view_70;

  public static final int text_view_71 = R.id.text_view_71;

  public static final int text_view_72 = R.id.text_view_72;

  public static final int text_view_73 = R.id.text_view_73;

  public static final int text_view_74 = R.id.text_view_74;

  public static final int text_view_75 = R.id.text_view_75;

  public static final int text_view_76 = R.id.text_view_76;

  public static final int text_view_77 = R.id.text_view_77;

  public static final int text_view_8 = R.id.text_view_8;

  public static final int text_view_9 = R.id.text_view_9;

  public static final int text_view_cronet_status = R.id.text_view_cronet_status;

  public static final int text_view_title = R.id.text_view_title;

  public static final int third_text = R.id.third_text;

  public static final int third_text_view = R.id.third_text_view;

  public static final int thumbnail_image = R.id.thumbnail_image;

  public static final int timeText = R.id.timeText;

  public static final int time_text = R.id.time_text;

  public static final int timelineToggle = R.id.timelineToggle;

  public static final int title = R.id.title;

  public static final int titleText = R.id.titleText;

  public static final int titleTextView = R.id.titleTextView;

  public static final int title_text = R.id.title_text;

  public static final int title_view = R.id.title_view;

  public static final int tool_icon = R.id.tool_icon;

  public static final int tool_label = R.id.tool_label;

  public static final int tool_list = R.id.tool_list;

  public static final int tools_layout = R.id.tools_layout;

  public static final int topArrow = R.id.topArrow;

  public static final int topBar = R.id.topBar;

  public static final int topbar = R.id.topbar;

  public static final int topbar_text = R.id.topbar_text;

  public static final int totalAmountTextView = R.id.totalAmountTextView;

  public static final int track_badge_first_text = R.id.track_badge_first_text;

  public static final int track_badge_fourth_text = R.id.track_badge_fourth_text;

  public static final int track_badge_second_text = R.id.track_badge_second_text;

  public static final int track_badge_third_text = R.id.track_badge_third_text;

  public static final int track_log_first_fab = R.id.track_log_first_fab;

  public static final int track_log_list = R.id.track_log_list;

  public static final int track_log_overlay_fab = R.id.track_log_overlay_fab;

  public static final int track_log_recycler_view = R.id.track_log_recycler_view;

  public static final int track_log_refresh = R.id.track_log_refresh;

  public static final int track_log_second_fab = R.id.track_log_second_fab;

  public static final int track_log_swipe_refresh = R.id.track_log_swipe_refresh;

  public static final int track_log_switch = R.id.track_log_switch;

  public static final int ttl_all = R.id.ttl_all;

  public static final int tutorial_image = R.id.tutorial_image;

  public static final int tutorial_item_button = R.id.tutorial_item_button;

  public static final int tutorial_item_image = R.id.tutorial_item_image;

  public static final int tvContent = R.id.tvContent;

  public static final int tvTime = R.id.tvTime;

  public static final int tvTitle = R.id.tvTitle;

  public static final int tv_flash_sale_info_price = R.id.tv_flash_sale_info_price;

  public static final int tv_flash_sale_info_product_count = R.id.tv_flash_sale_info_product_count;

  public static final int tv_flash_sale_info_subtitle = R.id.tv_flash_sale_info_subtitle;

  public static final int tv_flash_sale_info_title = R.id.tv_flash_sale_info_title;

  public static final int tv_page_name = R.id.tv_page_name;

  public static final int tv_version = R.id.tv_version;

  public static final int txt_empty_desc = R.id.txt_empty_desc;

  public static final int txt_guide_tip_one = R.id.txt_guide_tip_one;

  public static final int txt_guide_tip_two = R.id.txt_guide_tip_two;

  public static final int txv_app_name = R.id.txv_app_name;

  public static final int txv_pkg_name = R.id.txv_pkg_name;

  public static final int undo_button = R.id.undo_button;

  public static final int unit_text = R.id.unit_text;

  public static final int unlistedLabel = R.id.unlistedLabel;

  public static final int update_action_text = R.id.update_action_text;

  public static final int update_icon_image = R.id.update_icon_image;

  public static final int update_message_text = R.id.update_message_text;

  public static final int update_title_text = R.id.update_title_text;

  public static final int uploadLogTrigger = R.id.uploadLogTrigger;

  public static final int upload_first_icon = R.id.upload_first_icon;

  public static final int upload_label = R.id.upload_label;

  public static final int upload_photo_options = R.id.upload_photo_options;

  public static final int upload_second_icon = R.id.upload_second_icon;

  public static final int url_text = R.id.url_text;

  public static final int useLocalhost = R.id.useLocalhost;

  public static final int userIdInput = R.id.userIdInput;

  public static final int value = R.id.value;

  public static final int value_view = R.id.value_view;

  public static final int versionArrow = R.id.versionArrow;

  public static final int versionContainer = R.id.versionContainer;

  public static final int versionRow = R.id.versionRow;

  public static final int versionText = R.id.versionText;

  public static final int video = R.id.video;

  public static final int videoDuration = R.id.videoDuration;

  public static final int videoInfo = R.id.videoInfo;

  public static final int videoTrimmer = R.id.videoTrimmer;

  public static final int videoViewer = R.id.videoViewer;

  public static final int video_viewer = R.id.video_viewer;

  public static final int video_viewer_check_box = R.id.video_viewer_check_box;

  public static final int video_viewer_controls = R.id.video_viewer_controls;

  public static final int video_viewer_first_text = R.id.video_viewer_first_text;

  public static final int video_viewer_image = R.id.video_viewer_image;

  public static final int video_viewer_player = R.id.video_viewer_player;

  public static final int video_viewer_second_text = R.id.video_viewer_second_text;

  public static final int video_viewer_seek_bar = R.id.video_viewer_seek_bar;

  public static final int viewPager = R.id.viewPager;

  public static final int view_more = R.id.view_more;

  public static final int view_pager = R.id.view_pager;

  public static final int viewfinder = R.id.viewfinder;

  public static final int voucherButton = R.id.voucherButton;

  public static final int voucherCodeText = R.id.voucherCodeText;

  public static final int voucherDiscountText = R.id.voucherDiscountText;

  public static final int voucherExpiryText = R.id.voucherExpiryText;

  public static final int walletBalanceText = R.id.walletBalanceText;

  public static final int walletIcon = R.id.walletIcon;

  public static final int walletTitleText = R.id.walletTitleText;

  public static final int webHostInput = R.id.webHostInput;

  public static final int webPageView = R.id.webPageView;

  public static final int webUrlInput = R.id.webUrlInput;

  public static final int web_page_view = R.id.web_page_view;

  public static final int web_page_wrap = R.id.web_page_wrap;

  public static final int web_view = R.id.web_view;

  public static final int errorIv = R.id.errorIv;

  public static final int errorMessageTv = R.id.errorMessageTv;

  public static final int errorTitleTv = R.id.errorTitleTv;

  public static final int retryBtn = R.id.retryBtn;

  public static final int map_location_text = R.id.map_location_text;

  public static final int button_container = R.id.button_container;
}
