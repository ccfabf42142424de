/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerLayoutIds {

    private StickerLayoutIds() {
    }

    public static final int IMAGE_STICKER = R.layout.media_sdk_image_sticker;
}
