/*
 * String resources of the media SDK.
 */
package com.dalveren.sz.mediasdk.sticker;

import com.dalveren.sz.mediasdk.R;

public final class StickerStrings {

    private StickerStrings() {
    }

    public static final int loadFailed = R.string.mediasdk_load_failed;
}
