/*
 * Drawable resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerDrawables {

    private StickerDrawables() {
    }

    public static final int iconPlaceholder = R.drawable.mediasdk_icon_placeholder;
}
