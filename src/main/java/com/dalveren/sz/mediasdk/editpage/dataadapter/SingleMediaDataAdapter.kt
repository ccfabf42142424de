package com.dalveren.sz.mediasdk.editpage.dataadapter

import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.player.bean.MediaDuetEntity

/**
 * Reads a single-video edit entity. It carries no duet or overlay video and no music volume (music
 * plays at full volume); a video volume below 0 means none was set, which plays at full volume.
 */
class SingleMediaDataAdapter(private val entity: MediaEditBottomBarEntity) : DataAdapter {
    override fun getModel(): Any = entity

    override fun getTransitionEffectList(): List<SSZTransitionEffectData> = entity.transitionEffectList

    override fun getDuetEntity(): MediaDuetEntity? = null

    override fun getRenderEntity(): MediaRenderEntity? = entity.mediaRenderEntity

    override fun isVideoMuted(): Boolean = entity.isMute

    override fun hasOriginalSound(): Boolean = entity.isKeepVideoSound

    override fun getVideoVolume(): Float = if (entity.volume < 0f) 1f else entity.volume

    override fun getOverlayVolume(): Float = 0f

    override fun getRenderMode(): Int = entity.voiceEffectType

    override fun getCoverPath(): String? = entity.coverPath

    override fun getDraftData(): List<MediaEditBottomBarEntity> = listOf(entity)

    override fun setCoverPath(path: String?) {
        entity.coverPath = path
    }

    override fun getMusicInfo(): MusicInfo? = entity.musicInfo

    override fun getMusicVolume(): Float = 1f

    override fun getVideoDuration(): Long = getChooseRightTime() - getChooseLeftTime()

    override fun getMediaPaths(): List<String> = listOfNotNull(entity.path)

    override fun getChooseLeftTime(): Long = entity.trimmerEntity?.videoStartTime ?: 0L

    override fun getChooseRightTime(): Long =
        entity.trimmerEntity?.videoEndTime?.takeIf { it > 0L } ?: entity.duration

    override fun getVideoWidth(jobId: String): Int = entity.calculateAndGetVideoWidth()

    override fun getVideoHeight(jobId: String): Int = entity.calculateAndGetVideoHeight()

    override fun getFromSource(): String? = entity.fromSource

    override fun isDraftMedia(index: Int): Boolean = index == 0 && entity.isNeedCopyToDraftBox

    override fun updateMediaPath(index: Int, path: String) {
        if (index == 0) {
            entity.path = path
        }
    }

    override fun getMediaMd5(index: Int): String? = if (index == 0) entity.pathMd5 else null

    override fun setVoiceEffect(type: Int) {
        entity.voiceEffectType = type
    }
}
