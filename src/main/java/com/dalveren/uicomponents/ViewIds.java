/*
 * Exposes the primary, secondary and tertiary view resource ids as constants.
 */
package com.dalveren.uicomponents;

public final class ViewIds {
  public static final int primaryViewId = R.id.primary_view;

  public static final int secondaryViewId = R.id.secondary_view;

  public static final int tertiaryViewId = R.id.tertiary_view;
}
