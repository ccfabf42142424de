/*
 * What a sticker duration page saved: the id of the edit it belongs to, the stickers' trim windows
 * and the stickers whose placement changed there. The page posts it on the EventBus when it
 * saves; EditJobManager keeps the last one per job.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.duration;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

import java.util.List;

public class DurationItem {
    private final String identifyId;
    private final List<SSZMediaStickerTrimParam> stickerTrimParams;
    private final List<StickerVm> stickerList;

    public DurationItem(String identifyId, List<SSZMediaStickerTrimParam> stickerTrimParams,
                        List<StickerVm> stickerList) {
        this.identifyId = identifyId;
        this.stickerTrimParams = stickerTrimParams;
        this.stickerList = stickerList;
    }

    public String getIdentifyId() {
        return identifyId;
    }

    public List<SSZMediaStickerTrimParam> getStickerTrimParams() {
        return stickerTrimParams;
    }

    public List<StickerVm> getStickerList() {
        return stickerList;
    }
}
