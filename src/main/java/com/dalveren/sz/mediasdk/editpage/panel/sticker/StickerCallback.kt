package com.dalveren.sz.mediasdk.editpage.panel.sticker

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo

/**
 * What the edit page's sticker layer (StickerPanelView and its SSZStickerViewModel) tells the
 * panel container: sticker edits, the sticker render info for the player, the sticker's export
 * entity, touches (the menu hides while a sticker is held) and playback requests.
 */
interface StickerCallback {
    fun onStickerEdit(vm: StickerVm?, inScreen: Boolean, hasText: Boolean, isZoomTime: Int)

    fun onStickerAdd(vm: StickerVm?, zoomTime: Int)

    /** A sticker asks for its editor (a text sticker opens the text editor). */
    fun onStickerShow(vm: StickerVm?)

    /** The player's render info of a sticker changed; null: the stickers were taken off. */
    fun onRenderableChanged(renderable: StickerInfo?)

    fun onVolumeScoreChanged(score: Int)

    fun onMenuShow()

    /** A sticker is held (hidden true) or let go. */
    fun onMenuToggle(hidden: Boolean)

    fun onPlayPause()

    fun onPlayStart()

    fun onStickerTrim(vm: StickerVm?, stickerTrimParams: List<SSZMediaStickerTrimParam>)

    /** The sticker's export entity (what the compressor burns into the video) is ready. */
    fun onStickerCompressed(entity: StickerCompressEntity?)
}
