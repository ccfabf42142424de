/*
 * Exposes the content_layout resource id as a constant.
 */
package com.dalveren.uicomponents;

public final class LayoutIds {
  public static final int contentLayout = R.layout.content_layout;
}
