/*
 * Dimen resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class DimenIds {

    private DimenIds() {
    }

    public static final int horizontalMargin = R.dimen.mediasdk_horizontal_margin;
    public static final int horizontalPadding = R.dimen.mediasdk_horizontal_padding;
    public static final int verticalPadding = R.dimen.mediasdk_vertical_padding;
}
