package com.dalveren.sz.mediasdk.editpage.utils

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.data.SSZStitchAudioEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.player.bean.MediaDuetEntity
import com.dalveren.sz.player.bean.TextInfo
import com.dalveren.videorecorder.audioprocessor.AudioTrackData
import com.dalveren.videorecorder.videoengine.renderable.CompositeRenderInfo
import com.dalveren.videorecorder.videoengine.renderable.MagicAbleInfo
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffect
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffectList

/**
 * Turns the multi-clip edit page's job data (SSZEditPageComposeEntity and its parts) into what the
 * edit player takes: media items, text layers, render infos and audio tracks.
 */
object DataSourceUtils {

    /** The duet video laid next to the edited one, as a render info over the whole video. */
    class DuetRenderInfo(val duet: MediaDuetEntity) : RenderInfo() {
        init {
            startTime = 0
            endTime = -1
        }
    }

    /** The clips, in order, as the player's media items. */
    @JvmStatic
    fun toDataSources(medias: List<SSZEditPageMediaEntity?>?): List<MediaItem> =
        EditPageMediaUtils.buildMediaItems(medias ?: emptyList())

    /**
     * True when every clip is square (width equals height, rotation aside), so the player can show
     * the video 1:1; false for no clips or a clip whose size cannot be read.
     */
    @JvmStatic
    fun isSquareRatio(medias: List<SSZEditPageMediaEntity?>?): Boolean {
        if (medias.isNullOrEmpty()) {
            return false
        }
        return medias.all { media ->
            val size = media?.path?.let { readSize(it, media.pictureType?.startsWith("image") == true) }
            size != null && size[0] > 0 && size[0] == size[1]
        }
    }

    private fun readSize(path: String, image: Boolean): IntArray? {
        if (image) {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            return intArrayOf(options.outWidth, options.outHeight)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            intArrayOf(width, height)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }

    @JvmStatic
    fun toPlayerMediaList(medias: List<SSZEditPageMediaEntity?>?): List<MediaItem> = toDataSources(medias)

    /** The text layer of a text sticker, known by the sticker's id. */
    @JvmStatic
    fun toTextInfo(entity: StickerCompressEntity): TextInfo = TextInfo(entity.stickerId)

    @JvmStatic
    fun toDuetData(duet: MediaDuetEntity): RenderInfo = DuetRenderInfo(duet)

    /** {start, end} (ms) of the composed video; the cover is taken from its start. */
    @JvmStatic
    fun getSnapshotData(entity: SSZEditPageComposeEntity?): LongArray =
        longArrayOf(entity?.startTime ?: 0L, entity?.videoMillisecondDuration ?: 0L)

    /**
     * The background sound as one audio track: the chosen music (its trimmed part, played from
     * trimStartPos into the music when given), else the stitched video's sound.
     */
    @JvmStatic
    fun toAudioTrackData(stitch: SSZStitchAudioEntity?, music: MusicInfo?, trimStartPos: Long?): AudioTrackData {
        val track = AudioTrackData()
        if (music != null && !music.musicPath.isNullOrEmpty()) {
            val trim = music.trimAudioParams
            val start = trimStartPos ?: trim?.selectionStart ?: 0L
            track.mPath = music.musicPath
            track.mStartTrimTime = start
            track.mEndTrimTime = trim?.let { it.selectionStart + it.trimDuration } ?: music.durationMs
            track.mDisplayStart = trim?.musicPlayTimeOffsetVideo ?: 0L
            track.mDisplayDuration = (track.mEndTrimTime - start).coerceAtLeast(0L)
        } else {
            stitch?.stitchAudio?.path?.let { track.mPath = it }
        }
        return track
    }

    /** One audio track per recorded voice-over, laid on the video where it was recorded. */
    @JvmStatic
    fun toVoiceOverList(voiceovers: List<SSZMediaVoiceoverData>?): List<AudioTrackData> =
        voiceovers.orEmpty().filter { !it.path.isNullOrEmpty() }.map {
            AudioTrackData().apply {
                mPath = it.path
                mStartTrimTime = 0L
                mEndTrimTime = (it.endMillTime - it.startMillTime).coerceAtLeast(0L)
                mDisplayStart = it.startMillTime
                mDisplayDuration = mEndTrimTime
            }
        }

    /**
     * Everything drawn over the video as one render info: stickers and texts, the duet, the magic
     * effect and the transition effects (sized for renderSize, {width, height}).
     */
    @JvmStatic
    fun toRenderEffects(
        renderEntity: MediaRenderEntity?,
        duet: MediaDuetEntity?,
        magic: SSZMediaMagicEffectEntity?,
        transitions: List<SSZTransitionEffectData>?,
        stickerEnable: Boolean,
        hiddenCrossPlatformSticker: Boolean,
        renderSize: IntArray?
    ): RenderInfo {
        val infos = ArrayList<RenderInfo>()
        EditPageMediaUtils.buildRenderableList(renderEntity, stickerEnable, hiddenCrossPlatformSticker)?.let { infos.add(it) }
        duet?.let { infos.add(toDuetData(it)) }
        magic?.magicPath?.takeIf { it.isNotEmpty() }?.let { path ->
            infos.add(MagicAbleInfo().apply {
                this.path = path
                tag = magic.uuid
                startTime = 0
                endTime = -1
            })
        }
        if (!transitions.isNullOrEmpty()) {
            val width = renderSize?.getOrNull(0)?.takeIf { it > 0 } ?: 720
            val height = renderSize?.getOrNull(1)?.takeIf { it > 0 } ?: 1280
            val effects = transitions.map { data ->
                RenderableEffect(
                    data.effectEntity.getEffectResPath(width, height),
                    data.effectEntity.getEffectJsonPath(width, height),
                    data.videoStartMillTime,
                    data.videoEndMillTime
                ).apply {
                    // offset of the effect inside its own timeline, never negative
                    startOffset = maxOf(0L, data.videoStartMillTime - data.startMillTime)
                    isEnabled = true
                }
            }
            infos.add(RenderableEffectList(effects).apply {
                this.width = width
                this.height = height
            })
        }
        return CompositeRenderInfo(infos)
    }
}
