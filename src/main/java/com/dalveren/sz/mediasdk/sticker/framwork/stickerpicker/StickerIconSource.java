/*
 * Supplies a list of sticker icons.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import java.util.List;

public interface StickerIconSource {
    List<StickerIcon> getStickerIcons();
}
