package com.dalveren.sz.mediasdk.sticker.framwork;

import com.dalveren.sz.mediasdk.sticker.StickerManager;

/**
 * Hands the sticker pick dialog the current sticker manager; it is looked up on each showing.
 */
public interface StickerController {
    StickerManager getStickerManager();
}
