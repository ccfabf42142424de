package com.dalveren.react;

import com.dalveren.app.R;

/**
 * View ids of the React action bar layouts.
 */
public final class ReactViewIds {
  public static final int leftContainerId = R.id.react_left_container;
  public static final int mainContainerId = R.id.react_main_container;
  public static final int rightContainerId = R.id.react_right_container;
  public static final int iconId = R.id.react_navbar_icon;
  public static final int textId = R.id.react_navbar_text;
}
