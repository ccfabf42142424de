package com.dalveren.sz.mediasdk.ui.view.edit.gif;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * A gif sticker: where the gif comes from, the local file it was saved to, and the size, in
 * pixels, it is shown at.
 */
public class GifStickerVm extends StickerVm {
    public String url;
    public String gifFilePath;
    public int pixelWidth;
    public int pixelHeight;
}
