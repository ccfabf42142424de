/*
 * Style resources of the sticker picker.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerStyles {

    private StickerStyles() {
    }

    public static final int dialogAnimation = R.style.MediaSdkStickerDialogAnimation;
}
