package com.dalveren.app;

/**
 * Aliases for R.dimen ids. The ids come from the resource build and are not stable values.
 */
public final class DimenIds {

  public static final int BORDER_WIDTH = R.dimen.border_width;

  public static final int CORNER_RADIUS = R.dimen.corner_radius;

  public static final int FLAME_OFFSET = R.dimen.flame_offset;

  public static final int PROGRESS_CORNER_RADIUS = R.dimen.progress_corner_radius;

  public static final int action_bar_offset = R.dimen.action_bar_offset;

  public static final int back_offset = R.dimen.back_offset;

  public static final int badge_corner_radius = R.dimen.badge_corner_radius;

  public static final int badge_padding_x = R.dimen.badge_padding_x;

  public static final int badge_padding_y = R.dimen.badge_padding_y;

  public static final int badge_size = R.dimen.badge_size;

  public static final int bannerExtraOffset = R.dimen.banner_extra_offset;

  public static final int browserDimenPrimary = R.dimen.browser_dimen_primary;

  public static final int browserDimenSecondary = R.dimen.browser_dimen_secondary;

  public static final int customer_service_spacing = R.dimen.customer_service_spacing;

  public static final int debugTextSize = R.dimen.debug_text_size;

  public static final int end_space_width = R.dimen.end_space_width;

  public static final int folderItemMinHeight = R.dimen.folder_item_min_height;

  public static final int folderItemPaddingLeft = R.dimen.folder_item_padding_left;

  public static final int folderItemPaddingRight = R.dimen.folder_item_padding_right;

  public static final int folderItemPaddingTop = R.dimen.folder_item_padding_top;

  public static final int image_browser_dimen_primary = R.dimen.image_browser_dimen_primary;

  public static final int image_browser_dimen_secondary = R.dimen.image_browser_dimen_secondary;

  public static final int language_selector_spacing = R.dimen.language_selector_spacing;

  public static final int left_space_width = R.dimen.left_space_width;

  public static final int pageMargin = R.dimen.page_margin;

  public static final int popupTopOffset = R.dimen.popup_top_offset;

  public static final int price_currency_text_size = R.dimen.price_currency_text_size;

  public static final int rating_panel_padding = R.dimen.rating_panel_padding;

  public static final int rating_panel_spacing = R.dimen.rating_panel_spacing;

  public static final int search_bar_height = R.dimen.search_bar_height;

  public static final int setting_item_height = R.dimen.setting_item_height;
}
