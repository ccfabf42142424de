package com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * An image sticker: the image's url and the size, in pixels, it is shown at.
 */
public class ImageStickerVm extends StickerVm {
    public String url;
    public int pixelWidth;
    public int pixelHeight;
}
