package com.dalveren.sz.mediasdk.editpage

import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import java.util.concurrent.ConcurrentHashMap

/**
 * What the edit pages share about a job: its compose entity (kept by EditJobManager, also reached
 * as EditPageComposeStore.EditJobManager) and the size its video is rendered at, by job id.
 */
class EditPageComposeStore private constructor() {
    private val renderSizes = ConcurrentHashMap<String, IntArray>()

    fun putComposeEntity(jobId: String?, entity: SSZEditPageComposeEntity?) {
        com.dalveren.sz.mediasdk.editpage.EditJobManager.getInstance().putComposeEntity(jobId, entity)
    }

    fun getComposeEntity(jobId: String?): SSZEditPageComposeEntity? =
        com.dalveren.sz.mediasdk.editpage.EditJobManager.getInstance().getComposeEntity(jobId)

    /** Keeps the effects the effect page saved on the job's entity. */
    fun saveTransitionEffectList(jobId: String?, list: ArrayList<SSZTransitionEffectData>?) {
        getComposeEntity(jobId)?.transitionEffectList = list?.let { ArrayList(it) }
    }

    /** {width, height} the job's video is rendered at. */
    fun setRenderSize(jobId: String?, size: IntArray) {
        if (jobId != null) {
            renderSizes[jobId] = size
        }
    }

    fun getJobSize(jobId: String?): IntArray? = jobId?.let { renderSizes[it] }

    fun getDisplaySize(jobId: String?): IntArray? = getJobSize(jobId)

    /** Access to the job store under the name the pages use. */
    object EditJobManager {
        @JvmStatic
        fun getInstance(): com.dalveren.sz.mediasdk.editpage.EditJobManager =
            com.dalveren.sz.mediasdk.editpage.EditJobManager.getInstance()
    }

    companion object {
        private val INSTANCE = EditPageComposeStore()

        @JvmStatic
        fun getInstance(): EditPageComposeStore = INSTANCE
    }
}
