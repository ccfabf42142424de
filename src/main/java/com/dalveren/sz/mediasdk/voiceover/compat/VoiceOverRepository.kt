/*
 * What the voice-over page edits: the video (entity) with its clips (dataSource), the media the
 * player plays, the progress track shown under a multi-video job's player and, once the player is
 * bound, a multi-video job's timeline for the thumbnail strip.
 */
package com.dalveren.sz.mediasdk.voiceover.compat

import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.trim.view.TrimProgressView
import com.dalveren.sz.mediasdk.voiceover.extension.toMediaSource
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer

class VoiceOverRepository(
    val entity: VoiceOverAudioTrack,
    val mediaItems: List<MediaItem>,
    val trackView: TrimProgressView?,
    private val multiVideo: Boolean,
) {
    val dataSource = VoiceOverDataSource(entity)

    var timeline: SSPEditorTimeline? = null
        private set

    /** Lets the player play the clips the video already has (besides its other tracks). */
    fun bindPlayer(player: SSZBusinessVideoPlayer?) {
        player ?: return
        dataSource.voiceOverList.filter { !it.path.isNullOrEmpty() }.forEach { player.addAudioProcessor(it.toMediaSource()) }
        if (multiVideo) {
            timeline = MultiplePlayerHelper.getTimeline(player)
        }
    }

    fun release() {
        timeline?.release()
        timeline = null
        dataSource.clear()
    }
}
