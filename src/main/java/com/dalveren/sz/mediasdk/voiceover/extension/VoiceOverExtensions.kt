/*
 * Voice-over clips as the player's audio tracks, and as highlight ranges of the frame strip.
 */
package com.dalveren.sz.mediasdk.voiceover.extension

import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.trim.MediaTrimHighlightView
import com.dalveren.videorecorder.audioprocessor.AudioTrackData

/** The clip as an audio track laid on the video where it was recorded, played from its start. */
fun SSZMediaVoiceoverData.toMediaSource(): AudioTrackData = AudioTrackData().apply {
    mPath = path
    mStartTrimTime = 0L
    mEndTrimTime = (endMillTime - startMillTime).coerceAtLeast(0L)
    mDisplayStart = startMillTime
    mDisplayDuration = mEndTrimTime
}

fun List<SSZMediaVoiceoverData>.toMediaSources(): List<AudioTrackData> =
    filter { !it.path.isNullOrEmpty() }.map { it.toMediaSource() }

object HighlightExtensions {
    /**
     * The clip's part of the range start..end (ms) as fractions of it, e.g. a clip 2000..3000 in
     * 1000..5000 gives 0.25..0.5; null for an empty range.
     */
    @JvmStatic
    fun toHighlightRange(data: SSZMediaVoiceoverData, start: Long, end: Long): MediaTrimHighlightView.Range<Float, Float>? {
        if (end <= start) {
            return null
        }
        val span = (end - start).toFloat()
        val from = ((data.startMillTime - start) / span).coerceIn(0f, 1f)
        val to = ((data.endMillTime - start) / span).coerceIn(0f, 1f)
        return MediaTrimHighlightView.Range(from, to)
    }

    @JvmStatic
    fun toHighlightRanges(list: List<SSZMediaVoiceoverData>, start: Long, end: Long): List<MediaTrimHighlightView.Range<Float, Float>> =
        list.mapNotNull { toHighlightRange(it, start, end) }
}
