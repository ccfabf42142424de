/*
 * What is drawn over one edited media item when it is rendered: the stickers (as compress
 * entities) and whether text, stickers and text-to-speech were used (0 no, 1 yes). Removing a
 * sticker is remembered, and stickerHashCode changes whenever the sticker list changes, so a draft
 * can tell whether its stickers must be rendered again.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaRenderEntity implements Serializable {
    private final ArrayList<StickerCompressEntity> stickerCompressEntityList = new ArrayList<>();
    private boolean stickerRemoved;
    private int useTextState;
    private int useStickerState;
    private int useTextToSpeechState;

    public List<StickerCompressEntity> getStickerCompressEntityList() {
        return stickerCompressEntityList;
    }

    public void addStickerCompressEntity(StickerCompressEntity entity) {
        if (entity != null && !stickerCompressEntityList.contains(entity)) {
            stickerCompressEntityList.add(entity);
        }
    }

    public void removeStickerCompressEntity(StickerVm stickerVm) {
        Iterator<StickerCompressEntity> it = stickerCompressEntityList.iterator();
        while (it.hasNext()) {
            if (it.next().getStickerVm() == stickerVm) {
                it.remove();
                stickerRemoved = true;
            }
        }
    }

    public boolean hasStickerRemove() {
        return stickerRemoved;
    }

    public int getStickerHashCode() {
        return stickerCompressEntityList.hashCode();
    }

    public int getUseTextState() {
        return useTextState;
    }

    public void setUseTextState(int useTextState) {
        this.useTextState = useTextState;
    }

    public int getUseStickerState() {
        return useStickerState;
    }

    public void setUseStickerState(int useStickerState) {
        this.useStickerState = useStickerState;
    }

    public int getUseTextToSpeechState() {
        return useTextToSpeechState;
    }

    public void setUseTextToSpeechState(int useTextToSpeechState) {
        this.useTextToSpeechState = useTextToSpeechState;
    }
}
