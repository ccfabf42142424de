/*
 * Exposes the web popup layout resource id as a constant that WebPopupActivityBinding inflates.
 */
package com.dalveren.webpopup;

public final class WebPopupLayoutIds {

  public static final int layoutId = R.layout.web_popup_activity;
}
