/*
 * Holds integer resource ids for the React module: three are given fixed literal values in the
 * static block, and three layout ids are read from the app's generated R class.
 */
package com.dalveren.react;

// Resource ids used by the React module.
public final class ReactResourceIds {
  public static final int firstResourceId;
  public static final int secondResourceId;
  public static final int thirdResourceId;

  public static final int actionBarLayout = com.dalveren.app.R.layout.react_action_bar_rn;
  public static final int navbarIconItemLayout = com.dalveren.app.R.layout.react_navbar_icon_item;
  public static final int navbarTextItemLayout = com.dalveren.app.R.layout.react_navbar_text_item;

  static {
    firstResourceId = 2131492897;
    secondResourceId = 2131492898;
    thirdResourceId = 2131492899;
  }
}
