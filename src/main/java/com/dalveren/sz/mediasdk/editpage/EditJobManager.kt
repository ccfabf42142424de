package com.dalveren.sz.mediasdk.editpage

import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * The job store of the multi-video edit pages: each job's compose entity and the size its video
 * plays at, by job id. A page puts the entity before it opens the next page, and the next page
 * reads it back by the job id in its intent. getEntity, getComposeEntity and getEditEntity all read
 * the same entity.
 */
class EditJobManager private constructor() {
    private val entities = ConcurrentHashMap<String, SSZEditPageComposeEntity>()
    private val playerSizes = ConcurrentHashMap<String, IntArray>()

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

    /** The {width, height} the job's video plays at, as the edit page measured it. */
    fun setVideoSize(jobId: String?, size: IntArray) {
        if (jobId != null) {
            playerSizes[jobId] = size
        }
    }

    fun getPlayerSize(jobId: String?): IntArray? = jobId?.let { playerSizes[it] }

    companion object {
        private val INSTANCE = EditJobManager()

        @JvmStatic
        fun getInstance(): EditJobManager = INSTANCE

        @JvmStatic
        fun get(): EditJobManager = INSTANCE
    }
}
