/*
 * What the multi-clip sticker duration view asks of its page: the sticker events it passes on
 * (added, content loaded, selected, touched, released, removed, GIF file ready, trim to keep) and
 * the playback and trim state it reads (playing, paused = trimming, the trim range being edited).
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm

interface StickerActionCallback {
    fun onAddStickerView(stickerVm: StickerVm)

    fun onStickerLoadSuccess(stickerVm: StickerVm)

    fun onStickerReleased(stickerVm: StickerVm)

    fun onStickerSelected(stickerVm: StickerVm?)

    fun onStickerTouchEvent(isMultiTouch: Boolean, stickerVm: StickerVm?)

    fun onStickerRemoved(stickerVm: StickerVm)

    fun onGeneratePathSuccess(stickerVm: StickerVm, gifFilePath: String)

    fun isPlaying(): Boolean

    fun isPaused(): Boolean

    fun onSaveStickerStatus(stickerVm: StickerVm?)

    fun getChooseLeftTime(): Long

    fun getChooseRightTime(): Long
}
