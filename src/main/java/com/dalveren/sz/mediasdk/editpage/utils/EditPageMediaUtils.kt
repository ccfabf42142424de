package com.dalveren.sz.mediasdk.editpage.utils

import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.player.bean.PlayerStickerBean
import com.dalveren.sz.player.bean.TextInfo
import com.dalveren.videorecorder.audioprocessor.AudioTrackData
import com.dalveren.videorecorder.videoengine.renderable.RenderInfo
import com.dalveren.videorecorder.videoengine.renderable.RenderInfoList
import com.dalveren.videorecorder.videoengine.renderable.StickerInfo
import java.util.WeakHashMap

/**
 * Turns an edit page's data into what the edit player plays: the stickers and texts as render
 * infos, the texts as text layers, and the background music as an audio track.
 */
object EditPageMediaUtils {
    private const val TYPE_MIXED_STICKERS = 6
    private const val TYPE_IMAGE_STICKER = 12
    private const val TYPE_GIF_STICKER = 13
    private const val TYPE_TEXT_STICKER = 15

    /** The music track last built for each page's data, so the same track can be taken out again. */
    private val musicTracks = WeakHashMap<DataAdapter, AudioTrackData>()

    /**
     * The stickers and texts of the data as one mixed render list, or null when stickers are off or
     * there are none. Cross-platform stickers (those with extra info) are left out when
     * hiddenCrossPlatformSticker is set.
     */
    @JvmStatic
    fun buildRenderableList(editData: DataAdapter?, stickerEnable: Boolean, hiddenCrossPlatformSticker: Boolean): RenderInfo? =
        buildRenderableList(editData?.getRenderEntity(), stickerEnable, hiddenCrossPlatformSticker)

    /** The same mixed render list, read from the stickers and texts themselves. */
    @JvmStatic
    fun buildRenderableList(renderEntity: MediaRenderEntity?, stickerEnable: Boolean, hiddenCrossPlatformSticker: Boolean): RenderInfo? {
        if (!stickerEnable) {
            return null
        }
        val stickers = renderEntity?.stickerCompressEntityList ?: return null
        val infos = ArrayList<StickerInfo>()
        stickers.forEachIndexed { index, sticker ->
            if (hiddenCrossPlatformSticker && sticker.extraInfo != null) {
                return@forEachIndexed
            }
            infos.add(toStickerInfo(sticker, index))
        }
        return if (infos.isEmpty()) null else RenderInfoList(TYPE_MIXED_STICKERS, infos)
    }

    private fun toStickerInfo(sticker: StickerCompressEntity, index: Int): StickerInfo {
        val type = when {
            sticker.isGif -> TYPE_GIF_STICKER
            !sticker.text.isNullOrEmpty() -> TYPE_TEXT_STICKER
            else -> TYPE_IMAGE_STICKER
        }
        val parentWidth = sticker.videoParentWidth.coerceAtLeast(1).toFloat()
        val parentHeight = sticker.videoParentHeight.coerceAtLeast(1).toFloat()
        // x, y, widthPercent, heightPercent, contentX, contentY
        val positions = floatArrayOf(
            sticker.middleX / parentWidth,
            sticker.middleY / parentHeight,
            sticker.stickerWidth * sticker.scale / parentWidth,
            sticker.stickerHeight * sticker.scale / parentHeight,
            sticker.pivotCenterXPos,
            sticker.pivotCenterYPos
        )
        // A sticker without its own range (-1) shows over the whole video.
        return StickerInfo(type, sticker.startTime.coerceAtLeast(0L), sticker.endTime, sticker.path, positions, index).apply {
            extraInfo = sticker.extraInfo
        }
    }

    /** Sets the sticker's shown range and gives its text layer, to update the player's copy. */
    @JvmStatic
    fun toRange(sticker: StickerCompressEntity, startTime: Long, endTime: Long): TextInfo {
        sticker.startTime = startTime
        sticker.endTime = endTime
        return TextInfo(sticker.stickerId)
    }

    /** One text layer per text sticker, known by the sticker's id. */
    @JvmStatic
    fun buildTextInfos(renderEntity: MediaRenderEntity?): List<TextInfo> {
        val stickers = renderEntity?.stickerCompressEntityList ?: return emptyList()
        return stickers.filter { !it.text.isNullOrEmpty() }.map { TextInfo(it.stickerId) }
    }

    /**
     * The background music as the player's audio track: the trimmed part of the music file, laid
     * on the video from the music's play offset to the end of the video. No music, no track.
     */
    @JvmStatic
    fun buildAudioProcessors(dataAdapter: DataAdapter): List<AudioTrackData> {
        val music = dataAdapter.getMusicInfo()
        val path = music?.musicPath
        if (music == null || path.isNullOrEmpty()) {
            musicTracks.remove(dataAdapter)
            return emptyList()
        }
        val trim = music.trimAudioParams
        val offset = trim?.musicPlayTimeOffsetVideo ?: 0L
        val track = AudioTrackData().apply {
            mPath = path
            mStartTrimTime = trim?.selectionStart ?: 0L
            mEndTrimTime = trim?.let { it.selectionStart + it.trimDuration } ?: music.durationMs
            mDisplayStart = offset
            mDisplayDuration = (dataAdapter.getVideoDuration() - offset).coerceAtLeast(0L)
        }
        musicTracks[dataAdapter] = track
        return listOf(track)
    }

    /** The music track built last for this data when the music is turned all the way down, else null. */
    @JvmStatic
    fun getRemovedAudioProcessor(dataAdapter: DataAdapter): AudioTrackData? {
        return if (dataAdapter.getMusicVolume() <= 0f) musicTracks[dataAdapter] else null
    }

    @JvmStatic
    fun getBgmVolume(dataAdapter: DataAdapter): Float {
        return if (dataAdapter.getMusicInfo() == null) 0f else dataAdapter.getMusicVolume()
    }

    /** The clips of a multi-video job, in order, as the player's media items. */
    @JvmStatic
    fun buildMediaItems(medias: List<SSZEditPageMediaEntity?>): List<MediaItem> {
        return medias.mapNotNull { media -> media?.path?.let { MediaItem(it) } }
    }

    /** The media the page's data plays, one item per file. */
    @JvmStatic
    fun getMediaInfo(dataAdapter: DataAdapter?): List<MediaItem> =
        dataAdapter?.getMediaPaths().orEmpty().map { MediaItem(it) }

    /**
     * A sticker as the player draws it from startTime to endTime: a GIF sticker by its GIF file,
     * any other by its cached cover image; null while it has no file yet.
     */
    @JvmStatic
    fun buildPlayerSticker(stickerVm: StickerVm, startTime: Long, endTime: Long): PlayerStickerBean? {
        val path = if (stickerVm is GifStickerVm) stickerVm.gifFilePath else stickerVm.coverCachePath
        if (path.isNullOrEmpty()) return null
        return PlayerStickerBean(stickerVm.objectId, stickerVm.type, path, startTime, endTime, stickerVm.getRectInfo())
    }

    /** The media a single-video page's data source plays. */
    object DataSourceUtils {
        /** The entity's video as the list of media items the player and its components take. */
        @JvmStatic
        fun getMediaList(entity: MediaEditBottomBarEntity): List<MediaItem> = listOf(MediaItem(entity.path))
    }
}
