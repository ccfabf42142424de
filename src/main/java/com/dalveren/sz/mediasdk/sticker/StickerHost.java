package com.dalveren.sz.mediasdk.sticker;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * The view a sticker manager lays its stickers out in: the container the sticker views go into,
 * the source view under them, the delete area a sticker is dragged onto to remove it, and the
 * alignment lines shown while a sticker is dragged.
 */
public interface StickerHost {

    /** The sticker is about to be shown: the host copies its canvas geometry into it. */
    void bindSticker(StickerVm stickerVm);

    void addStickerView(View view);

    /** gesture: the user dragged the sticker onto the delete area. */
    void removeStickerView(@Nullable View view, @Nullable StickerVm vm, boolean gesture);

    void onStickerCleared();

    ViewGroup getSourceView();

    ViewGroup getContainer();

    /** Screen location of the centre the alignment lines mark. */
    int[] getCenterLocation();

    void setAlignLineVisible(boolean visibility);

    ViewGroup getDeleteView();

    void setStickerDragging(boolean dragging);

    void setAlignLineActive(boolean active);
}
