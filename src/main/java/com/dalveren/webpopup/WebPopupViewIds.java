/*
 * Holds the two view resource ids that WebPopupActivityBinding looks up when binding its layout.
 */
package com.dalveren.webpopup;

public final class WebPopupViewIds {

  public static final int indicatorId = R.id.indicator;

  public static final int webPopupViewId = R.id.web_popup_view;
}
