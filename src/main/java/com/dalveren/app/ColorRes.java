package com.dalveren.app;

/**
 * Aliases for R.color ids. The ids come from the resource build and are not stable values.
 */
public final class ColorRes {

  public static final int PDPA_MESSAGE = R.color.pdpa_message;

  public static final int SHADOW_COLOR = R.color.shadow_color;

  public static final int SUB_TEXT_COLOR = R.color.sub_text_color;

  public static final int accentPrimary = R.color.accent_primary;

  public static final int accentSecondary = R.color.accent_secondary;

  public static final int actionBarBackground = R.color.action_bar_background;

  public static final int actionBarTint = R.color.action_bar_tint;

  public static final int action_icon_tint = R.color.action_icon_tint;

  public static final int action_item_default = R.color.action_item_default;

  public static final int badge_color = R.color.badge_color;

  public static final int badge_secondary_color = R.color.badge_secondary_color;

  public static final int cropMessageText = R.color.crop_message_text;

  public static final int crop_header_background = R.color.crop_header_background;

  public static final int crop_header_color = R.color.crop_header_color;

  public static final int customer_service_highlight = R.color.customer_service_highlight;

  public static final int descriptionText = R.color.description_text;

  public static final int dialogButtonColor = R.color.dialog_button_color;

  public static final int disabled = R.color.disabled;

  public static final int disabledText = R.color.disabled_text;

  public static final int emptyListBackground = R.color.empty_list_background;

  public static final int emptyViewBackground = R.color.empty_view_background;

  public static final int galleryPlaceholder = R.color.gallery_placeholder;

  public static final int homeBackground = R.color.home_background;

  public static final int home_square_background = R.color.home_square_background;

  public static final int inactiveText = R.color.inactive_text;

  public static final int indicator_page = R.color.indicator_page;

  public static final int language_selected_text = R.color.language_selected_text;

  public static final int language_unselected_text = R.color.language_unselected_text;

  public static final int linkColor = R.color.link_color;

  public static final int linkText = R.color.link_text;

  public static final int listBackground = R.color.list_background;

  public static final int noticeBackground = R.color.notice_background;

  public static final int noticeText = R.color.notice_text;

  public static final int overlayBackground = R.color.overlay_background;

  public static final int popupBackground = R.color.popup_background;

  public static final int primary = R.color.primary;

  public static final int progress_bar = R.color.progress_bar;

  public static final int progress_rim = R.color.progress_rim;

  public static final int rating_panel_background = R.color.rating_panel_background;

  public static final int rating_panel_default_background = R.color.rating_panel_default_background;

  public static final int scrollBarThumb = R.color.scroll_bar_thumb;

  public static final int subtitleText = R.color.subtitle_text;

  public static final int t = R.color.t;

  public static final int tabIndicator = R.color.tab_indicator;

  public static final int tab_background = R.color.tab_background;

  public static final int tab_deselected = R.color.tab_deselected;

  public static final int textDefault = R.color.text_default;

  public static final int themeColor = R.color.theme_color;

  public static final int titleText = R.color.title_text;

  public static final int tutorial_background = R.color.tutorial_background;
}
