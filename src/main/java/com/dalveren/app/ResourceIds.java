/*
 * Collects int constants in two groups. The first is numbered fields whose names repeat their
 * literal values, listed in strictly ascending order. The second is named fields that alias
 * entries of R.drawable. The class holds no state and has no methods, so callers only read these
 * fields. The numbered fields are compile-time constants that javac copies into each class using
 * them, so editing a literal takes effect only after those classes are recompiled.
 */
package com.dalveren.app;

public final class ResourceIds {
  /**
   * The lowest numbered value. Later entries rise strictly with gaps between them, so no value
   * appears twice and a new constant belongs where its number sorts.
   */
  public static final int resId2131230821 = 2131230821;

  public static final int resId2131230823 = 2131230823;

  /**
   * Values 2131230825 through 2131230831 form an unbroken run of seven; 2131230824 has no
   * constant, which is why the list steps from the 823 entry straight to this block.
   */
  public static final int resId2131230825 = 2131230825;

  public static final int resId2131230826 = 2131230826;

  public static final int resId2131230827 = 2131230827;

  public static final int resId2131230828 = 2131230828;

  public static final int resId2131230829 = 2131230829;

  public static final int resId2131230830 = 2131230830;

  public static final int resId2131230831 = 2131230831;

  /**
   * From here to the next run the values are spread out, with gaps of several numbers between
   * neighbours.
   */
  public static final int resId2131230838 = 2131230838;

  public static final int resId2131230853 = 2131230853;

  public static final int resId2131230860 = 2131230860;

  public static final int resId2131230874 = 2131230874;

  public static final int resId2131230879 = 2131230879;

  public static final int resId2131230888 = 2131230888;

  public static final int resId2131230890 = 2131230890;

  public static final int resId2131230895 = 2131230895;

  /**
   * Six consecutive values, 2131230907 through 2131230912, sit together here.
   */
  public static final int resId2131230907 = 2131230907;

  public static final int resId2131230908 = 2131230908;

  public static final int resId2131230909 = 2131230909;

  public static final int resId2131230910 = 2131230910;

  public static final int resId2131230911 = 2131230911;

  public static final int resId2131230912 = 2131230912;

  /**
   * A consecutive pair, 2131230934 and 2131230935, followed by a jump into the 2131231000 range.
   */
  public static final int resId2131230934 = 2131230934;

  public static final int resId2131230935 = 2131230935;

  /**
   * These three values step by two, ending in 1001, 1003 and 1005, before the sequence jumps to
   * 2131231078.
   */
  public static final int resId2131231001 = 2131231001;

  public static final int resId2131231003 = 2131231003;

  public static final int resId2131231005 = 2131231005;

  public static final int resId2131231078 = 2131231078;

  /**
   * Each value from 2131231089 to 2131231099 ends in an odd digit, so the even numbers between
   * them have no constant.
   */
  public static final int resId2131231089 = 2131231089;

  public static final int resId2131231091 = 2131231091;

  public static final int resId2131231093 = 2131231093;

  public static final int resId2131231097 = 2131231097;

  public static final int resId2131231099 = 2131231099;

  public static final int resId2131231110 = 2131231110;

  public static final int resId2131231112 = 2131231112;

  public static final int resId2131231118 = 2131231118;

  public static final int resId2131231119 = 2131231119;

  public static final int resId2131231121 = 2131231121;

  /**
   * 2131231121 to 2131231123 form a short run of three, then the sequence skips ahead to
   * 2131231131.
   */
  public static final int resId2131231122 = 2131231122;

  public static final int resId2131231123 = 2131231123;

  public static final int resId2131231131 = 2131231131;

  public static final int resId2131231134 = 2131231134;

  public static final int resId2131231142 = 2131231142;

  public static final int resId2131231143 = 2131231143;

  public static final int resId2131231148 = 2131231148;

  public static final int resId2131231149 = 2131231149;

  public static final int resId2131231155 = 2131231155;

  /**
   * The longest unbroken run in the class starts here: seventeen constants covering 2131231161
   * through 2131231177 with no gap.
   */
  public static final int resId2131231161 = 2131231161;

  public static final int resId2131231162 = 2131231162;

  public static final int resId2131231163 = 2131231163;

  public static final int resId2131231164 = 2131231164;

  public static final int resId2131231165 = 2131231165;

  public static final int resId2131231166 = 2131231166;

  public static final int resId2131231167 = 2131231167;

  public static final int resId2131231168 = 2131231168;

  public static final int resId2131231169 = 2131231169;

  public static final int resId2131231170 = 2131231170;

  public static final int resId2131231171 = 2131231171;

  public static final int resId2131231172 = 2131231172;

  public static final int resId2131231173 = 2131231173;

  public static final int resId2131231174 = 2131231174;

  public static final int resId2131231175 = 2131231175;

  public static final int resId2131231176 = 2131231176;

  public static final int resId2131231177 = 2131231177;

  /**
   * After that run the sequence resumes at 2131231185, so 2131231178 to 2131231184 have no
   * constant.
   */
  public static final int resId2131231185 = 2131231185;

  public static final int resId2131231188 = 2131231188;

  /**
   * 2131231192 to 2131231194 form a run of three.
   */
  public static final int resId2131231192 = 2131231192;

  public static final int resId2131231193 = 2131231193;

  public static final int resId2131231194 = 2131231194;

  public static final int resId2131231215 = 2131231215;

  public static final int resId2131231224 = 2131231224;

  public static final int resId2131231225 = 2131231225;

  public static final int resId2131231280 = 2131231280;

  public static final int resId2131231286 = 2131231286;

  public static final int resId2131231289 = 2131231289;

  public static final int resId2131231304 = 2131231304;

  public static final int resId2131231326 = 2131231326;

  public static final int resId2131231334 = 2131231334;

  public static final int resId2131231335 = 2131231335;

  public static final int resId2131231337 = 2131231337;

  /**
   * Five consecutive values, 2131231346 through 2131231350.
   */
  public static final int resId2131231346 = 2131231346;

  public static final int resId2131231347 = 2131231347;

  public static final int resId2131231348 = 2131231348;

  public static final int resId2131231349 = 2131231349;

  public static final int resId2131231350 = 2131231350;

  public static final int resId2131231357 = 2131231357;

  public static final int resId2131231360 = 2131231360;

  public static final int resId2131231367 = 2131231367;

  public static final int resId2131231368 = 2131231368;

  public static final int resId2131231387 = 2131231387;

  public static final int resId2131231391 = 2131231391;

  public static final int resId2131231397 = 2131231397;

  /**
   * 2131231401 to 2131231403 form a run of three.
   */
  public static final int resId2131231401 = 2131231401;

  public static final int resId2131231402 = 2131231402;

  public static final int resId2131231403 = 2131231403;

  public static final int resId2131231415 = 2131231415;

  public static final int resId2131231425 = 2131231425;

  /**
   * Three small runs follow, 1425 to 1426, 1428 to 1430 and 1432 to 1433 in the last digits, each
   * separated by one missing value.
   */
  public static final int resId2131231426 = 2131231426;

  public static final int resId2131231428 = 2131231428;

  public static final int resId2131231429 = 2131231429;

  public static final int resId2131231430 = 2131231430;

  public static final int resId2131231432 = 2131231432;

  public static final int resId2131231433 = 2131231433;

  public static final int resId2131231449 = 2131231449;

  public static final int resId2131231451 = 2131231451;

  public static final int resId2131231453 = 2131231453;

  public static final int resId2131231458 = 2131231458;

  /**
   * 2131231462 to 2131231464 form a run of three, after which the next value, 2131231533, is 69
   * higher.
   */
  public static final int resId2131231462 = 2131231462;

  public static final int resId2131231463 = 2131231463;

  public static final int resId2131231464 = 2131231464;

  public static final int resId2131231533 = 2131231533;

  /**
   * Four pairs of neighbours appear from here on: 1588 and 1589, 1610 and 1611, then after two
   * single values, 1636 and 1637.
   */
  public static final int resId2131231588 = 2131231588;

  public static final int resId2131231589 = 2131231589;

  public static final int resId2131231610 = 2131231610;

  public static final int resId2131231611 = 2131231611;

  public static final int resId2131231618 = 2131231618;

  public static final int resId2131231627 = 2131231627;

  public static final int resId2131231632 = 2131231632;

  public static final int resId2131231634 = 2131231634;

  public static final int resId2131231636 = 2131231636;

  public static final int resId2131231637 = 2131231637;

  /**
   * Seven consecutive values, 2131231641 through 2131231647.
   */
  public static final int resId2131231641 = 2131231641;

  public static final int resId2131231642 = 2131231642;

  public static final int resId2131231643 = 2131231643;

  public static final int resId2131231644 = 2131231644;

  public static final int resId2131231645 = 2131231645;

  public static final int resId2131231646 = 2131231646;

  public static final int resId2131231647 = 2131231647;

  public static final int resId2131231651 = 2131231651;

  public static final int resId2131231652 = 2131231652;

  /**
   * Values between 2131231669 and 2131231696 come singly or in pairs, with gaps of one to nine
   * between them.
   */
  public static final int resId2131231669 = 2131231669;

  public static final int resId2131231671 = 2131231671;

  public static final int resId2131231675 = 2131231675;

  public static final int resId2131231676 = 2131231676;

  public static final int resId2131231678 = 2131231678;

  public static final int resId2131231682 = 2131231682;

  public static final int resId2131231683 = 2131231683;

  public static final int resId2131231687 = 2131231687;

  public static final int resId2131231696 = 2131231696;

  /**
   * Seven consecutive values, 2131231700 through 2131231706.
   */
  public static final int resId2131231700 = 2131231700;

  public static final int resId2131231701 = 2131231701;

  public static final int resId2131231702 = 2131231702;

  public static final int resId2131231703 = 2131231703;

  public static final int resId2131231704 = 2131231704;

  public static final int resId2131231705 = 2131231705;

  public static final int resId2131231706 = 2131231706;

  public static final int resId2131231716 = 2131231716;

  public static final int resId2131231720 = 2131231720;

  public static final int resId2131231736 = 2131231736;

  /**
   * Four consecutive values, 2131231740 through 2131231743.
   */
  public static final int resId2131231740 = 2131231740;

  public static final int resId2131231741 = 2131231741;

  public static final int resId2131231742 = 2131231742;

  public static final int resId2131231743 = 2131231743;

  /**
   * 2131231751 to 2131231761 appear with only 2131231755 missing, so this block holds ten
   * constants.
   */
  public static final int resId2131231751 = 2131231751;

  public static final int resId2131231752 = 2131231752;

  public static final int resId2131231753 = 2131231753;

  public static final int resId2131231754 = 2131231754;

  public static final int resId2131231756 = 2131231756;

  public static final int resId2131231757 = 2131231757;

  public static final int resId2131231758 = 2131231758;

  public static final int resId2131231759 = 2131231759;

  public static final int resId2131231760 = 2131231760;

  public static final int resId2131231761 = 2131231761;

  public static final int resId2131231764 = 2131231764;

  public static final int resId2131231767 = 2131231767;

  public static final int resId2131231771 = 2131231771;

  public static final int resId2131231781 = 2131231781;

  /**
   * 2131231956 stands alone, with the two widest gaps in the numbered list on either side: 175
   * below it and 187 above.
   */
  public static final int resId2131231956 = 2131231956;

  /**
   * Ten consecutive values, 2131232143 through 2131232152, the second-longest run here.
   */
  public static final int resId2131232143 = 2131232143;

  public static final int resId2131232144 = 2131232144;

  public static final int resId2131232145 = 2131232145;

  public static final int resId2131232146 = 2131232146;

  public static final int resId2131232147 = 2131232147;

  public static final int resId2131232148 = 2131232148;

  public static final int resId2131232149 = 2131232149;

  public static final int resId2131232150 = 2131232150;

  public static final int resId2131232151 = 2131232151;

  public static final int resId2131232152 = 2131232152;

  public static final int resId2131232181 = 2131232181;

  public static final int resId2131232183 = 2131232183;

  public static final int resId2131232205 = 2131232205;

  /**
   * Between here and the end, only 2131232222 and 2131232223, and 2131232310 and 2131232311, are
   * consecutive pairs.
   */
  public static final int resId2131232222 = 2131232222;

  public static final int resId2131232223 = 2131232223;

  public static final int resId2131232253 = 2131232253;

  public static final int resId2131232255 = 2131232255;

  public static final int resId2131232310 = 2131232310;

  public static final int resId2131232311 = 2131232311;

  public static final int resId2131232349 = 2131232349;

  public static final int resId2131232366 = 2131232366;

  public static final int resId2131232380 = 2131232380;

  /**
   * The highest numbered value; the R.drawable aliases follow.
   */
  public static final int resId2131232383 = 2131232383;

  /**
   * Named aliases of R.drawable entries (and the home action id) used by the screens.
   */
  public static final int FLAME = R.drawable.flame;

  /**
   * Unlike the numbered fields, each value below is read from R.drawable rather than written as a
   * literal. Each therefore follows whatever that field holds, and every referenced drawable must
   * exist for this class to compile. FLAME above is the only all-caps alias.
   */
  public static final int actionItemBackground = R.drawable.action_item_background;

  public static final int action_bar_done_icon = R.drawable.action_bar_done_icon;

  /**
   * Most field names are the resource name in camelCase, as arrow_collapsed becomes
   * arrowCollapsed, while others keep the underscores, as action_bar_done_icon; renaming a
   * drawable means updating the right-hand side here.
   */
  public static final int arrowCollapsed = R.drawable.arrow_collapsed;

  public static final int arrowExpanded = R.drawable.arrow_expanded;

  public static final int card_background = R.drawable.card_background;

  public static final int checkMark = R.drawable.check_mark;

  public static final int circularImagePlaceholder = R.drawable.circular_image_placeholder;

  public static final int defaultImagePlaceholder = R.drawable.default_image_placeholder;

  public static final int divider = R.drawable.divider;

  public static final int doneIcon = R.drawable.done_icon;

  public static final int emptyActionBoxImage = R.drawable.empty_action_box_image;

  public static final int emptyImage = R.drawable.empty_image;

  public static final int folderIconPlaceholder = R.drawable.folder_icon_placeholder;

  public static final int folderItemBackground = R.drawable.folder_item_background;

  public static final int folderItemBackgroundWithDivider = R.drawable.folder_item_background_with_divider;

  public static final int follow_empty_image = R.drawable.follow_empty_image;

  /**
   * homeTabIcon and homeTabIconSelected point at two different drawables, a plain and a _selected
   * variant, the same pattern the tab_icon fields use further down.
   */
  public static final int homeTabIcon = R.drawable.home_tab_icon;

  public static final int homeTabIconSelected = R.drawable.home_tab_icon_selected;

  /**
   * The ic-prefixed aliases switch from camelCase (icSellerListing onward) to the resource's own
   * underscore form starting with ic_action_box.
   */
  public static final int icSellerListing = R.drawable.ic_seller_listing;

  public static final int icSellerMarketingCenter = R.drawable.ic_seller_marketing_center;

  public static final int icSellerOrderUpdates = R.drawable.ic_seller_order_updates;

  public static final int icSellerPerformance = R.drawable.ic_seller_performance;

  public static final int icSellerRating = R.drawable.ic_seller_rating;

  public static final int icSellerReturnRefund = R.drawable.ic_seller_return_refund;

  public static final int icSellerUpdates = R.drawable.ic_seller_updates;

  public static final int icSellerWallet = R.drawable.ic_seller_wallet;

  public static final int icWalletUpdates = R.drawable.ic_wallet_updates;

  public static final int ic_action_box = R.drawable.ic_action_box;

  public static final int ic_activity_close = R.drawable.ic_activity_close;

  public static final int ic_arrow_right = R.drawable.ic_arrow_right;

  public static final int ic_camera = R.drawable.ic_camera;

  public static final int ic_cart = R.drawable.ic_cart;

  public static final int ic_chat = R.drawable.ic_chat;

  public static final int ic_check_selected = R.drawable.ic_check_selected;

  public static final int ic_flash_sale_label_badge = R.drawable.ic_flash_sale_label_badge;

  public static final int ic_flash_sale_type_badge = R.drawable.ic_flash_sale_type_badge;

  public static final int ic_instagram = R.drawable.ic_instagram;

  public static final int ic_more = R.drawable.ic_more;

  public static final int ic_redo_fresh = R.drawable.ic_redo_fresh;

  public static final int ic_submit = R.drawable.ic_submit;

  public static final int ic_toast_error = R.drawable.ic_toast_error;

  public static final int ic_undo_fresh = R.drawable.ic_undo_fresh;

  public static final int ic_video = R.drawable.ic_video;

  public static final int iconDefault = R.drawable.icon_default;

  /**
   * Three drawables share one base name and differ only by the trailing 1, 2 or 3; these field
   * names copy the resource names exactly.
   */
  public static final int icon_debug_forbiddenxzone_entrance_type_1 = R.drawable.icon_debug_forbiddenxzone_entrance_type_1;

  public static final int icon_debug_forbiddenxzone_entrance_type_2 = R.drawable.icon_debug_forbiddenxzone_entrance_type_2;

  public static final int icon_debug_forbiddenxzone_entrance_type_3 = R.drawable.icon_debug_forbiddenxzone_entrance_type_3;

  public static final int imagePlaceholder = R.drawable.image_placeholder;

  public static final int imagePlaceholderBackground = R.drawable.image_placeholder_background;

  /**
   * indicatorSelected and indicatorUnselected refer to two separate drawables rather than one with
   * states.
   */
  public static final int indicatorSelected = R.drawable.indicator_selected;

  public static final int indicatorUnselected = R.drawable.indicator_unselected;

  public static final int itemBackground = R.drawable.item_background;

  public static final int notificationSmallIcon = R.drawable.notification_small_icon;

  public static final int notificationToolsIcon = R.drawable.notification_tools_icon;

  public static final int remoteIconDefault = R.drawable.remote_icon_default;

  public static final int search_bar_default_bg = R.drawable.search_bar_default_bg;

  public static final int sectionHeaderBackground = R.drawable.section_header_background;

  public static final int seeMoreCardIcon = R.drawable.see_more_card_icon;

  public static final int selectedIconDefault = R.drawable.selected_icon_default;

  public static final int settingItemBackground = R.drawable.setting_item_background;

  public static final int shadow = R.drawable.shadow;

  public static final int shopeeMartFolderIcon = R.drawable.shopee_mart_folder_icon;

  public static final int submitIcon = R.drawable.submit_icon;

  /**
   * Five plain and _selected pairs follow: default, first, fourth, second and third. They are
   * sorted alphabetically, not numerically, so fourth comes before second.
   */
  public static final int tab_icon_default = R.drawable.tab_icon_default;

  public static final int tab_icon_default_selected = R.drawable.tab_icon_default_selected;

  public static final int tab_icon_first = R.drawable.tab_icon_first;

  public static final int tab_icon_first_selected = R.drawable.tab_icon_first_selected;

  public static final int tab_icon_fourth = R.drawable.tab_icon_fourth;

  public static final int tab_icon_fourth_selected = R.drawable.tab_icon_fourth_selected;

  public static final int tab_icon_second = R.drawable.tab_icon_second;

  public static final int tab_icon_second_selected = R.drawable.tab_icon_second_selected;

  public static final int tab_icon_third = R.drawable.tab_icon_third;

  public static final int tab_icon_third_selected = R.drawable.tab_icon_third_selected;

  public static final int toastError = R.drawable.toast_error;

  public static final int toastMessage = R.drawable.toast_message;

  public static final int update_app = R.drawable.update_app;

  public static final int videoPlayOverlay = R.drawable.video_play_overlay;

  public static final int walletBarBackground = R.drawable.wallet_bar_background;

  /**
   * home_action, img_no_network and img_page_error come after the alphabetical block rather than
   * inside it; home_action, like every alias here, reads an R.drawable field.
   */
  public static final int home_action = R.drawable.home_action;

  public static final int img_no_network = R.drawable.img_no_network;

  public static final int img_page_error = R.drawable.img_page_error;
}
