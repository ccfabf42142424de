/*
 * Holds attribute arrays and index constants for reading custom view attributes through
 * TypedArray. Each int[] lists R.attr ids, and each index constant is the position of one
 * attribute in its array. obtainStyledAttributes with such an array returns entries in the same
 * order, so a getter called with an index reads the attribute at that position. The arrays above
 * CustomCropImageView are written by hand, and their indices match only because they were counted
 * by hand. The fields from CustomCropImageView down copy generated R.styleable arrays and indices,
 * which the resource build keeps in step.
 */
package com.dalveren.app;

public final class StyleableIds {

  /**
   * CARD_VIEW has seven entries, at indices 0 to 6. CARD_VIEW_BACKGROUND_COLOR = 0 picks
   * card_background_color and CARD_VIEW_STROKE_WIDTH = 6 picks strokeWidth. Inserting an entry
   * shifts every later position, so each CARD_VIEW_* index after it must move too.
   */
  public static final int[] CARD_VIEW = {
    R.attr.card_background_color,
    R.attr.card_corner_radius,
    R.attr.card_elevation,
    R.attr.attr7f040189,
    R.attr.attr7f040762,
    R.attr.attr7f040764,
    R.attr.strokeWidth
  };

  /**
   * The SECTION_VIEW_* indices point into SECTION_VIEW, which is declared further down. DELIVER_TO
   * = 1 is deliverTo and VOUCHER_SECTION_COLOR = 5 is the last entry, while index 0,
   * coloredSectionBackground, has its constant near the end of the class.
   */
  public static final int SECTION_VIEW_DELIVER_TO = 1;

  public static final int SECTION_VIEW_NORMAL_SECTION_BACKGROUND = 2;

  public static final int SECTION_VIEW_PRICE_SECTION_COLOR = 3;

  public static final int SECTION_VIEW_ROOT_BACKGROUND = 4;

  public static final int SECTION_VIEW_VOUCHER_SECTION_COLOR = 5;

  /**
   * COLORED_MENU has ten entries, matched by COLORED_MENU_* constants 0 to 9 below; for example,
   * COLORED_MENU_REPEAT = 8 reads repeat and COLORED_MENU_TEXT = 9 reads text.
   */
  public static final int[] COLORED_MENU = {
    R.attr.backgroundColor,
    R.attr.coloredCircle,
    R.attr.coloredCircleRadius,
    R.attr.coloredText,
    R.attr.menuColor,
    R.attr.menuColoredCircle,
    R.attr.attr7f0402d5,
    R.attr.attr7f0402d6,
    R.attr.repeat,
    R.attr.text
  };

  /**
   * These index SCROLL_LAYOUT, declared further down: 0 is layout_scroll_with_header and 1 is
   * showIfOnline.
   */
  public static final int SCROLL_LAYOUT_SCROLL_WITH_HEADER = 0;

  public static final int SCROLL_LAYOUT_SHOW_IF_ONLINE = 1;

  /**
   * FADE_VIEW_DURATION = 0 and FADE_VIEW_REMOVE_DURATION = 1 index this two-entry array.
   */
  public static final int[] FADE_VIEW = {
    R.attr.fv_duration, R.attr.fv_removeDuration
  };

  /**
   * VISIBILITY_VIEW holds only show, so 0 is its only valid index.
   */
  public static final int VISIBILITY_VIEW_SHOW = 0;

  /**
   * HEIGHT_VIEW, STROKE_VIEW, RADIUS_VIEW and RATIO_VIEW each hold one attribute, so their only
   * index is 0.
   */
  public static final int[] HEIGHT_VIEW = {
    R.attr.normalHeight
  };

  public static final int STROKE_VIEW_STROKE_COLOR = 0;

  public static final int[] SECTION_VIEW = {
    R.attr.coloredSectionBackground,
    R.attr.deliverTo,
    R.attr.normalSectionBackground,
    R.attr.priceSectionColor,
    R.attr.rootBackground,
    R.attr.voucherSectionColor
  };

  public static final int RATIO_VIEW_RATIO = 0;

  /**
   * The SIDE_MENU_* indices 0 to 7 follow SIDE_MENU's order; SIDE_MENU_BACKGROUND_HEIGHT = 1 reads
   * menuBackgroundHeight and SIDE_MENU_SIDE_BAR_TEXT_COLOR = 7 reads menuSiderBarTextColor.
   */
  public static final int SIDE_MENU_FOREGROUND = 0;

  public static final int SIDE_MENU_BACKGROUND_HEIGHT = 1;

  public static final int SIDE_MENU_BACKGROUND_TINT = 2;

  public static final int SIDE_MENU_LABEL = 3;

  public static final int SIDE_MENU_ROOTED = 4;

  public static final int SIDE_MENU_SIDE_BAR_BG_COLOR = 5;

  public static final int SIDE_MENU_SIDE_BAR_BORDER_COLOR = 6;

  public static final int SIDE_MENU_SIDE_BAR_TEXT_COLOR = 7;

  public static final int[] SCROLL_LAYOUT = {
    R.attr.layout_scroll_with_header, R.attr.showIfOnline
  };

  /**
   * The ROUNDED_VIEW indices run 0 to 2, with 1 reading radiusBottomLeft and 2, declared a few
   * lines down, reading radiusBottomRight.
   */
  public static final int ROUNDED_VIEW_ROOTED = 0;

  public static final int ROUNDED_VIEW_RADIUS_BOTTOM_LEFT = 1;

  public static final int[] VISIBILITY_VIEW = {
    R.attr.show
  };

  public static final int ROUNDED_VIEW_RADIUS_BOTTOM_RIGHT = 2;

  public static final int[] STROKE_VIEW = {
    R.attr.strokeColor
  };

  public static final int CARD_VIEW_BACKGROUND_COLOR = 0;

  public static final int[] RATIO_VIEW = {
    R.attr.attr7f0401aa
  };

  public static final int CARD_VIEW_CORNER_RADIUS = 1;

  public static final int[] SIDE_MENU = {
    R.attr.attr7f040028,
    R.attr.menuBackgroundHeight,
    R.attr.attr7f0405d5,
    R.attr.attr7f040741,
    R.attr.attr7f040762,
    R.attr.menuSiderBarBgColor,
    R.attr.menuSiderBarBorderColor,
    R.attr.menuSiderBarTextColor
  };

  public static final int CARD_VIEW_ELEVATION = 2;

  /**
   * SPAN_RATIO_VIEW has two entries, so only indices 0 and 1 are valid.
   */
  public static final int SPAN_RATIO_VIEW_RATIO = 0;

  public static final int CARD_VIEW_FOREGROUND = 3;

  public static final int SPAN_RATIO_VIEW_SPAN_TYPE = 1;

  public static final int CARD_VIEW_RATIO = 4;

  public static final int RADIUS_VIEW_RADIUS = 0;

  public static final int CARD_VIEW_SPAN_TYPE = 5;

  public static final int CARD_VIEW_STROKE_WIDTH = 6;

  public static final int[] ROUNDED_VIEW = {
    R.attr.attr7f0405d5, R.attr.radiusBottomLeft, R.attr.radiusBottomRight
  };

  public static final int[] SPAN_RATIO_VIEW = {
    R.attr.attr7f040870, R.attr.attr7f040871
  };

  public static final int[] RADIUS_VIEW = {
    R.attr.radius
  };

  public static final int COLORED_MENU_BACKGROUND_COLOR = 0;

  public static final int COLORED_MENU_COLORED_CIRCLE = 1;

  public static final int COLORED_MENU_COLORED_CIRCLE_RADIUS = 2;

  public static final int COLORED_MENU_COLORED_TEXT = 3;

  public static final int COLORED_MENU_MENU_COLOR = 4;

  public static final int COLORED_MENU_MENU_COLORED_CIRCLE = 5;

  public static final int COLORED_MENU_MENU_LABEL = 6;

  public static final int COLORED_MENU_MENU_ROOTED = 7;

  public static final int COLORED_MENU_REPEAT = 8;

  public static final int COLORED_MENU_TEXT = 9;

  public static final int FADE_VIEW_DURATION = 0;

  public static final int FADE_VIEW_REMOVE_DURATION = 1;

  public static final int HEIGHT_VIEW_NORMAL_HEIGHT = 0;

  public static final int SECTION_VIEW_COLORED_SECTION_BACKGROUND = 0;

  /**
   * From here each field copies a generated R.styleable array or index. The generated index names
   * carry the XML attribute name, so CustomCropImageView_inputPath reads the index of the
   * cropInputPath attribute.
   */
  public static final int[] CustomCropImageView = R.styleable.CustomCropImageView;

  public static final int CustomCropImageView_inputPath = R.styleable.CustomCropImageView_cropInputPath;

  public static final int CustomCropImageView_outputPath = R.styleable.CustomCropImageView_cropOutputPath;

  public static final int CustomCropImageView_width = R.styleable.CustomCropImageView_cropWidth;

  public static final int CustomCropImageView_height = R.styleable.CustomCropImageView_cropHeight;

  public static final int CustomCropImageView_ratioWidth = R.styleable.CustomCropImageView_cropRatioWidth;

  public static final int CustomCropImageView_ratioHeight = R.styleable.CustomCropImageView_cropRatioHeight;

  public static final int CustomCropImageView_maxSide = R.styleable.CustomCropImageView_cropMaxSide;

  public static final int CustomCropImageView_frameColor = R.styleable.CustomCropImageView_cropFrameColor;

  public static final int CustomCropImageView_lockAspect = R.styleable.CustomCropImageView_cropLockAspect;

  public static final int CustomCropImageView_ratioXIgnored = R.styleable.CustomCropImageView_cropRatioXIgnored;

  /**
   * RotatingViewGroup_rotation copies the index of the groupRotation attribute.
   */
  public static final int[] RotatingViewGroup = R.styleable.RotatingViewGroup;

  public static final int RotatingViewGroup_rotation = R.styleable.RotatingViewGroup_groupRotation;

  /**
   * The folderItem fields use lower-case names for the generated FolderItem styleable; for
   * example, folderItemTitle reads the index of folderTitle.
   */
  public static final int[] folderItem = R.styleable.FolderItem;

  public static final int folderItemTitle = R.styleable.FolderItem_folderTitle;

  public static final int folderItemIcon = R.styleable.FolderItem_folderIcon;

  public static final int folderItemSubtitle = R.styleable.FolderItem_folderSubtitle;

  public static final int folderItemShowBadge = R.styleable.FolderItem_folderShowBadge;

  public static final int folderItemShowArrow = R.styleable.FolderItem_folderShowArrow;

  public static final int folderItemUseMinHeight = R.styleable.FolderItem_folderUseMinHeight;

  public static final int folderItemShowDivider = R.styleable.FolderItem_folderShowDivider;

  /**
   * TitleBar and its indices keep the generated names one for one.
   */
  public static final int[] TitleBar = R.styleable.TitleBar;
  public static final int TitleBar_backgroundColor = R.styleable.TitleBar_backgroundColor;
  public static final int TitleBar_textColor = R.styleable.TitleBar_textColor;
  public static final int TitleBar_text = R.styleable.TitleBar_text;
  public static final int TitleBar_leftIcon = R.styleable.TitleBar_leftIcon;
  public static final int TitleBar_hideDismiss = R.styleable.TitleBar_hideDismiss;
  public static final int TitleBar_dismissTint = R.styleable.TitleBar_dismissTint;

  public static final int[] tintedImageView = R.styleable.TintedImageView;
  public static final int tintedImageViewColor = R.styleable.TintedImageView_tintedImageViewColor;

  /**
   * shadowFrameLayoutDrawable and shadowFrameLayoutVisible read the indices of shadowDrawable and
   * shadowVisible in ShadowFrameLayout.
   */
  public static final int[] shadowFrameLayout = R.styleable.ShadowFrameLayout;
  public static final int shadowFrameLayoutDrawable = R.styleable.ShadowFrameLayout_shadowDrawable;
  public static final int shadowFrameLayoutVisible = R.styleable.ShadowFrameLayout_shadowVisible;

  public static final int[] MediumBoldText = R.styleable.MediumBoldText;
  public static final int MediumBoldText_mediumBold = R.styleable.MediumBoldText_mediumBold;
  public static final int[] AffixText = R.styleable.AffixText;
  public static final int AffixText_prefix = R.styleable.AffixText_prefix;
  public static final int AffixText_suffix = R.styleable.AffixText_suffix;
}
