package com.dalveren.app;

/**
 * Aliases for R.string ids. The ids come from the resource build and are not stable values.
 */
public final class StringIds {

  public static final int SP_LABEL_SCREEN = R.string.sp_label_screen;

  public static final int SP_LABEL_PNG_NOT_VALID = R.string.sp_label_png_not_valid;

  public static final int SP_LABEL_IMG_TITLE_PNG = R.string.sp_label_img_title_png;

  public static final int SP_LABEL_IMG_FILE_SIZE_VALID = R.string.sp_label_img_file_size_valid;

  public static final int selection_limit_reached = R.string.selection_limit_reached;

  /** The image that FrescoImageHelper plays from resources (a placeholder picture here). */
  public static final int animatedImage = R.drawable.animated_image;
}
