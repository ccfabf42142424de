package com.dalveren.sz.mediasdk.editpage

import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickLayerMsg
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.ui.view.edit.duration.DurationItem
import com.dalveren.sz.player.bean.MediaDuetEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * The job store of the multi-video edit pages: each job's compose entity, the size its video
 * plays at and the sticker durations last saved for it, by job id. A page puts the entity before
 * it opens the next page, and the next page reads it back by the job id in its intent. getEntity,
 * getComposeEntity and getEditEntity all read the same entity.
 */
class EditJobManager private constructor() {
    private val entities = ConcurrentHashMap<String, SSZEditPageComposeEntity>()
    private val playerSizes = ConcurrentHashMap<String, IntArray>()
    private val durationItems = ConcurrentHashMap<String, DurationItem>()
    private val layerInfos = ConcurrentHashMap<String, MediaPickLayerMsg>()

    fun putComposeEntity(jobId: String?, entity: SSZEditPageComposeEntity?) {
        if (jobId == null) {
            return
        }
        if (entity == null) {
            entities.remove(jobId)
        } else {
            entity.jobId = jobId
            entities[jobId] = entity
        }
    }

    fun getComposeEntity(jobId: String?): SSZEditPageComposeEntity? = jobId?.let { entities[it] }

    fun getEntity(jobId: String?): SSZEditPageComposeEntity? = getComposeEntity(jobId)

    fun getEditEntity(jobId: String?): SSZEditPageComposeEntity? = getComposeEntity(jobId)

    /** Keeps what the voice-over page recorded, and whether the video's own sound stays, on the job. */
    fun saveVoiceoverData(jobId: String?, voiceoverList: List<SSZMediaVoiceoverData>?, keepVoice: Boolean) {
        val entity = getComposeEntity(jobId) ?: return
        entity.voiceoverList = voiceoverList?.let { ArrayList(it) }
        entity.audioAttribute.isKeepVideoSound = keepVoice
    }

    /** The job's background music; null takes it off. */
    fun updateMusic(jobId: String?, musicInfo: MusicInfo?) {
        getComposeEntity(jobId)?.musicInfo = musicInfo
    }

    /** The {width, height} the job's video plays at, as the edit page measured it. */
    fun setVideoSize(jobId: String?, size: IntArray) {
        if (jobId != null) {
            playerSizes[jobId] = size
        }
    }

    fun getPlayerSize(jobId: String?): IntArray? = jobId?.let { playerSizes[it] }

    /** The duet video of the job, if it is one. */
    fun getDuet(jobId: String?): MediaDuetEntity? = getComposeEntity(jobId)?.mediaDuetEntity

    /** Keeps what the sticker duration page saved last for the job (read back when the edit page resumes). */
    fun saveDurationItem(jobId: String?, item: DurationItem?) {
        if (jobId == null) {
            return
        }
        if (item == null) {
            durationItems.remove(jobId)
        } else {
            durationItems[jobId] = item
        }
    }

    fun getDurationItem(jobId: String?): DurationItem? = jobId?.let { durationItems[it] }

    /** Keeps the size and content area of the edit page's sticker layer for the job. */
    fun updateLayerInfo(jobId: String?, layerInfo: MediaPickLayerMsg?) {
        if (jobId == null) {
            return
        }
        if (layerInfo == null) {
            layerInfos.remove(jobId)
        } else {
            layerInfos[jobId] = layerInfo
        }
    }

    /** The sticker layer's size and content area the edit page kept for the job. */
    fun getEditJob(jobId: String?): MediaPickLayerMsg? = jobId?.let { layerInfos[it] }

    /** Replaces the job's clips with the list the trim page saved. */
    fun setEditJobMediaListOf(jobId: String?, mediaList: List<SSZEditPageMediaEntity>?) {
        val medias = getComposeEntity(jobId)?.medias ?: return
        val saved = ArrayList(mediaList ?: return)
        medias.clear()
        medias.addAll(saved)
    }

    /** Replaces the job's duet video with the one the trim page saved. */
    fun setEditJobDuetEntityOf(jobId: String?, duetEntity: MediaDuetEntity?) {
        getComposeEntity(jobId)?.mediaDuetEntity = duetEntity
    }

    companion object {
        private val INSTANCE = EditJobManager()

        @JvmStatic
        fun getInstance(): EditJobManager = INSTANCE

        @JvmStatic
        fun get(): EditJobManager = INSTANCE
    }
}
