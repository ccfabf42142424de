package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import com.dalveren.sz.mediasdk.sticker.StickerType;

/** One icon of the sticker picker: its image id, its icon url and its sticker type. */
public class StickerIcon {
    public String imageId;
    public String stickIconUrl;
    public StickerType stickerType;
}
