/*
 * Color resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class ColorRes {

    private ColorRes() {
    }

    public static final int navigationBar = R.color.mediasdk_navigation_bar;
    public static final int noHighlightBackground = R.color.mediasdk_no_highlight_background;
    public static final int primaryText = R.color.mediasdk_primary_text;
    public static final int primaryTextContrast = R.color.mediasdk_primary_text_contrast;
    public static final int secondaryText = R.color.mediasdk_secondary_text;
    public static final int secondaryTextBackgroundFirst = R.color.mediasdk_secondary_text_background_first;
    public static final int secondaryTextBackgroundSecond = R.color.mediasdk_secondary_text_background_second;
    public static final int secondaryTextBackgroundThird = R.color.mediasdk_secondary_text_background_third;
}
