package com.dalveren.sz.mediasdk.ui.view.edit.tts

import androidx.lifecycle.MutableLiveData
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import com.dalveren.videorecorder.audioprocessor.AudioTrackData

/**
 * Puts the spoken audio (TTS) of the edit page's text stickers on the player: one audio track per
 * text, laid from the text's start for the length of its speech, replaced when the text's speech
 * changes and taken off when the text goes. The listener hears each change (to move the player and
 * refresh the text layer); the view state tells the page when the speech is in place.
 */
class TextTtsProcessor(
    private val player: SSZBusinessVideoPlayer?,
    private val viewState: MutableLiveData<SSZTextTtsViewStateBean>,
    private val businessId: String,
    private val jobId: String,
    private val subPageName: String
) {
    interface Listener {
        /** offset 1: the player should go to the text's start. */
        fun onSeek(offset: Int, entity: StickerCompressEntity)

        /** ttsType 0: a text change; animState 0: the text (or its speech) was taken off. */
        fun onUpdate(ttsType: Int, animState: Int, opType: Int, entity: StickerCompressEntity)
    }

    private var listener: Listener? = null

    /** The speech track on the player for each text, by sticker id. */
    private val tracks = HashMap<String, AudioTrackData>()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun getPlayer(): SSZBusinessVideoPlayer? = player

    /** The text's speech is ready (tts.path): it replaces the text's earlier speech on the player. */
    fun updateTts(tts: SSZTextTtsEntity, entity: StickerCompressEntity, opType: Int, ttsType: Int) {
        removeTrack(entity)
        val track = AudioTrackData().apply {
            mPath = tts.path
            mStartTrimTime = 0L
            mEndTrimTime = tts.duration
            mDisplayStart = entity.startTime.coerceAtLeast(0L)
            mDisplayDuration = tts.duration
        }
        entity.stickerId?.let { tracks[it] = track }
        player?.addAudioProcessor(track)
        Logger.debug(TAG, "updateTts: job = $jobId, page = $subPageName, voice = ${tts.tts}")
        viewState.value = SSZTextTtsViewStateBean("", true, 2, tts.tts)
        listener?.onSeek(1, entity)
        listener?.onUpdate(ttsType, 1, opType, entity)
    }

    /** A text changed (animState 0: taken off, with its speech). */
    fun updateTts(animState: Int, entity: StickerCompressEntity, opType: Int, ttsType: Int) {
        if (animState == 0) {
            removeTrack(entity)
        }
        listener?.onUpdate(ttsType, animState, opType, entity)
    }

    /** Takes every speech track off the player. */
    fun release() {
        tracks.values.forEach { player?.removeAudioProcessor(it) }
        tracks.clear()
        listener = null
    }

    private fun removeTrack(entity: StickerCompressEntity) {
        val id = entity.stickerId ?: return
        tracks.remove(id)?.let { player?.removeAudioProcessor(it) }
    }

    companion object {
        private const val TAG = "TextTtsProcessor"
    }
}
