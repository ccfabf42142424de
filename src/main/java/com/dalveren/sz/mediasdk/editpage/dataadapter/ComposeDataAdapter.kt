package com.dalveren.sz.mediasdk.editpage.dataadapter

import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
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

    /** A photo clip first in line is its own cover; a video has no cover file of its own. */
    override fun getCoverPath(): String? =
        entity.medias.firstOrNull()?.takeIf { it.pictureType?.startsWith("image") == true }?.path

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
}
