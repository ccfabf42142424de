/*
 * Id resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerIds {

    private StickerIds() {
    }

    public static final int IMAGE_VIEW = R.id.image_view;
    public static final int STICKER_ICON = R.id.sticker_icon;
    public static final int closeButton = R.id.closeButton;
    public static final int emptyView = R.id.emptyView;
    public static final int iconImage = R.id.iconImage;
    public static final int iconList = R.id.iconList;
    public static final int loadingView = R.id.loadingView;
    public static final int refreshButton = R.id.refreshButton;
}
