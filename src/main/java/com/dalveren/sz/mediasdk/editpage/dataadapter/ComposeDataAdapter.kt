package com.dalveren.sz.mediasdk.editpage.dataadapter

import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.player.bean.MediaDuetEntity

/** Reads a multi-video job's compose entity. The whole composed video is the chosen range. */
class ComposeDataAdapter(private val entity: SSZEditPageComposeEntity) : DataAdapter {
    override fun getModel(): Any = entity

    override fun getTransitionEffectList(): List<SSZTransitionEffectData> = entity.transitionEffectList

    override fun getDuetEntity(): MediaDuetEntity? = entity.mediaDuetEntity

    override fun getRenderEntity(): MediaRenderEntity? = entity.mediaRenderEntity

    override fun isVideoMuted(): Boolean =
        entity.audioAttribute.isMute || !entity.audioAttribute.isKeepVideoSound

    override fun hasOriginalSound(): Boolean = entity.audioAttribute.isUseVideoSound

    override fun getVideoVolume(): Float = entity.audioAttribute.originalVolume

    override fun getOverlayVolume(): Float = when {
        entity.mediaDuetEntity != null -> entity.audioAttribute.duetVolume
        else -> entity.audioAttribute.stitchVolume
    }

    override fun getRenderMode(): Int = entity.audioAttribute.voiceEffectType

    /**
     * The cover taken from the edited video; before one is taken, a photo clip first in line is its
     * own cover (a video has no cover file of its own).
     */
    override fun getCoverPath(): String? = entity.coverPath
        ?: entity.medias.firstOrNull()?.takeIf { it.pictureType?.startsWith("image") == true }?.path

    /**
     * One entity per clip: its file, kind, length and trimmed range, with the job's sound settings;
     * the stickers, texts and music go with the clip when the job has only one.
     */
    override fun getDraftData(): List<MediaEditBottomBarEntity> {
        val single = entity.medias.size == 1
        return entity.medias.mapIndexed { index, media ->
            MediaEditBottomBarEntity().apply {
                id = index
                position = index
                path = media.path
                pictureType = media.pictureType ?: ""
                duration = media.duration
                jobId = entity.jobId
                userId = entity.userId
                fromSource = entity.fromSource
                isMute = isVideoMuted()
                isKeepVideoSound = entity.audioAttribute.isKeepVideoSound
                volume = entity.audioAttribute.originalVolume
                voiceEffectType = entity.audioAttribute.voiceEffectType
                media.singleMediaTrimEntity?.let { trim ->
                    trimmerEntity = SSZTrimmerEntity().apply {
                        trimVideoParams = TrimVideoParams().apply {
                            chooseLeftTime = trim.clipLeftTime.toLong()
                            chooseRightTime = trim.clipRightTime.toLong()
                        }
                    }
                }
                if (single) {
                    mediaRenderEntity = entity.mediaRenderEntity
                    musicInfo = entity.musicInfo
                    coverPath = getCoverPath()
                }
            }
        }
    }

    override fun setCoverPath(path: String?) {
        entity.coverPath = path
    }

    override fun getMusicInfo(): MusicInfo? = entity.musicInfo

    override fun getMusicVolume(): Float = entity.audioAttribute.bgmVolume

    override fun getVideoDuration(): Long = entity.videoMillisecondDuration

    override fun getMediaPaths(): List<String> = entity.medias.mapNotNull { it.path }

    override fun getChooseLeftTime(): Long = entity.startTime

    override fun getChooseRightTime(): Long = entity.videoMillisecondDuration

    override fun getVideoWidth(jobId: String): Int =
        EditJobManager.getInstance().getPlayerSize(jobId)?.get(0) ?: entity.renderSize?.get(0) ?: 0

    override fun getVideoHeight(jobId: String): Int =
        EditJobManager.getInstance().getPlayerSize(jobId)?.get(1) ?: entity.renderSize?.get(1) ?: 0

    override fun getFromSource(): String? = entity.fromSource

    override fun isDraftMedia(index: Int): Boolean = entity.medias.getOrNull(index)?.isNeedCopyToDraftBox == true

    override fun updateMediaPath(index: Int, path: String) {
        entity.medias.getOrNull(index)?.path = path
    }

    override fun getMediaMd5(index: Int): String? = entity.medias.getOrNull(index)?.pathMd5

    override fun setVoiceEffect(type: Int) {
        entity.audioAttribute.voiceEffectType = type
    }
}
