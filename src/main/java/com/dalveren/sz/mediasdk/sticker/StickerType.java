/*
 * The kinds of stickers on the edit page, each with the number stored in a sticker's type: GIF
 * stickers, text stickers, and the entry item of the GIF picker (which opens the full picker
 * instead of placing a sticker).
 */
package com.dalveren.sz.mediasdk.sticker;

public enum StickerType {
    Gif(1),
    Text(2),
    GifEntrance(3);

    public final int code;

    StickerType(int code) {
        this.code = code;
    }
}
