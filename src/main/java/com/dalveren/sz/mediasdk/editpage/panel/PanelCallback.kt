package com.dalveren.sz.mediasdk.editpage.panel

import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.duration.SSZMediaStickerTrimParam
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsEntity
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo

/**
 * What the edit page's panels (SSZEditPanelContainerView) hand on to the page: music, volume, voice
 * effect, TTS and sticker changes, and control of the music preview.
 */
interface PanelCallback {
    fun onVoiceEffectSelected(type: Int)

    /** A voice (TTS) was picked for a text sticker; position is the voice's place in the panel. */
    fun onStickerEffectSelected(tts: SSZTextTtsEntity?, entity: StickerCompressEntity, zoomTime: Int, position: Int)

    /** The music preview of the trim panel: paused, resumed, or moved to position (ms). */
    fun onAudioControl(pause: Boolean = false, resume: Boolean = false, position: Long = -1L, byUser: Boolean = false)

    fun onMusicSelected(isSelect: Boolean, musicInfo: MusicInfo?)

    /** original: the video's own sound, else the music; rate 0..1. */
    fun onMusicVolumeChanged(original: Boolean, rate: Float, fromUser: Boolean)

    fun onMusicPanelClosed()

    /** The music list's row that opens the whole music library. */
    fun onMusicLibraryOpen()

    /** A volume panel's bar moved: businessType 0 music, 1 stitch, 2 duet; isTop: the video's own sound. */
    fun onSeekBarChanged(businessType: Int, isTop: Boolean, rate: Float, fromUser: Boolean)

    fun onTextStickerEdit(entity: StickerCompressEntity?, inScreen: Boolean, hasText: Boolean, isZoomTime: Int)

    fun onRenderableChanged(renderable: StickerInfo?)

    fun onStickerTrim(vm: StickerVm, params: List<SSZMediaStickerTrimParam>)

    fun onStickerCompressed(entity: StickerCompressEntity?)
}
