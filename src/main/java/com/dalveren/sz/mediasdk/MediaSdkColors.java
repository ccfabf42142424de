/*
 * Color resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class MediaSdkColors {

    private MediaSdkColors() {
    }

    public static final int highlightAlt1 = R.color.mediasdk_highlight_alt1;
    public static final int highlightAlt2 = R.color.mediasdk_highlight_alt2;
    public static final int highlightAlt3 = R.color.mediasdk_highlight_alt3;
    public static final int highlightAltText = R.color.mediasdk_highlight_alt_text;
    public static final int highlightPrimary = R.color.mediasdk_highlight_primary;
    public static final int highlightPrimaryText = R.color.mediasdk_highlight_primary_text;
    public static final int textDefaultBackground = R.color.mediasdk_text_default_background;
}
