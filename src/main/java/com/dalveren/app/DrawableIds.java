package com.dalveren.app;

/**
 * Aliases for R.drawable ids. The ids come from the resource build and are not stable values.
 */
public final class DrawableIds {

  public static final int action_item_read_background = R.drawable.action_item_read_background;

  public static final int action_item_unread_background = R.drawable.action_item_unread_background;

  public static final int avatar_background = R.drawable.avatar_background;

  public static final int default_image_placeholder = R.drawable.default_image_placeholder;

  public static final int listDivider = R.drawable.list_divider;
}
