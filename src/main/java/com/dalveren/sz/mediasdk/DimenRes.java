/*
 * Dimen resources of the media SDK.
 */
package com.dalveren.sz.mediasdk;

public final class DimenRes {

    private DimenRes() {
    }

    public static final int gallery_padding = R.dimen.mediasdk_gallery_padding;
    public static final int gallery_padding_bottom = R.dimen.mediasdk_gallery_padding_bottom;
    public static final int gallery_padding_top = R.dimen.mediasdk_gallery_padding_top;
}
