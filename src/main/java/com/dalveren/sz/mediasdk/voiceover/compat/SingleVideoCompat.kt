package com.dalveren.sz.mediasdk.voiceover.compat

import android.os.Bundle
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.voiceover.bean.VoiceOverTrimParams

/** The voice-over page's data for a single video, the entity in "media_entity". */
object SingleVideoCompat {
    /** Null without an entity or without a video path. */
    @JvmStatic
    fun create(bundle: Bundle): VoiceOverRepository? {
        val entity = bundle.getSerializable("media_entity") as? MediaEditBottomBarEntity ?: return null
        val path = entity.path ?: return null
        // the trimmed part of the video, or all of it
        val trim = entity.trimmerEntity?.trimVideoParams
        val start = trim?.chooseLeftTime ?: 0L
        val end = trim?.chooseRightTime?.takeIf { it > start }
            ?: (if (entity.duration > 0) entity.duration else MediaDurationUtils.getDuration(path))
        val track = VoiceOverAudioTrack(
            entity.jobId ?: "",
            start,
            end,
            if (entity.volume < 0f) 1f else entity.volume,
            !entity.isMute,
            entity.isKeepVideoSound,
            entity.stitchAudioEntity,
            entity.coverPath,
            VoiceOverTrimParams(path, null, start, entity.calculateAndGetVideoWidth(), entity.calculateAndGetVideoHeight()),
            emptyList(),
        )
        return VoiceOverRepository(track, listOf(MediaItem(path)), null, false)
    }
}
