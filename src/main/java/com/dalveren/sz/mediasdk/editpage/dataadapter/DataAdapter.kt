package com.dalveren.sz.mediasdk.editpage.dataadapter

import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity
import com.dalveren.sz.player.bean.MediaDuetEntity

/**
 * The edit data of a page, read the same way whichever model holds it (the single-video edit
 * entity or the multi-video compose entity); getModel gives the model itself. Volumes are 0..1,
 * times ms.
 */
interface DataAdapter {
    fun getModel(): Any

    /** The effects placed on the video, in the order they were added. */
    fun getTransitionEffectList(): List<SSZTransitionEffectData>

    fun getDuetEntity(): MediaDuetEntity?

    /** The stickers and texts laid over the video. */
    fun getRenderEntity(): MediaRenderEntity?

    fun isVideoMuted(): Boolean

    /** Whether the video's own sound is kept. */
    fun hasOriginalSound(): Boolean

    fun getVideoVolume(): Float

    /** The volume of the video laid over this one (duet or stitch); 0 when there is none. */
    fun getOverlayVolume(): Float

    /** The voice effect the player renders the sound with. */
    fun getRenderMode(): Int

    fun getCoverPath(): String?

    /** The clips as the entities a draft keeps and the compressor works on, in order. */
    fun getDraftData(): List<MediaEditBottomBarEntity>

    /** Keeps the cover file taken for the edited video. */
    fun setCoverPath(path: String?)

    /** The background music, null when none was chosen. */
    fun getMusicInfo(): MusicInfo?

    fun getMusicVolume(): Float

    /** The length of the edited video. */
    fun getVideoDuration(): Long

    fun getMediaPaths(): List<String>

    fun getChooseLeftTime(): Long

    fun getChooseRightTime(): Long

    fun getVideoWidth(jobId: String): Int

    fun getVideoHeight(jobId: String): Int

    /** Where the job was started from ("media_create", "media_library", ...). */
    fun getFromSource(): String?

    /** The clip at index has its file kept in the draft folder. */
    fun isDraftMedia(index: Int): Boolean

    fun updateMediaPath(index: Int, path: String)

    /** MD5 of the clip's file when it was drafted. */
    fun getMediaMd5(index: Int): String?

    /** Sets the voice effect that getRenderMode reads. */
    fun setVoiceEffect(type: Int)
}
