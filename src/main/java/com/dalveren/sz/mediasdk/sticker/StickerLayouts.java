/*
 * Layout resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerLayouts {

    private StickerLayouts() {
    }

    public static final int iconItem = R.layout.media_sdk_icon_item;
    public static final int pickDialog = R.layout.media_sdk_pick_dialog;
}
