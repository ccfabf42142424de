package com.dalveren.sz.mediasdk.editpage.compress

import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.SSZMultipleEditActivity

/**
 * The compress run of a draft save on the multi-clip edit page: once the clips are compressed, the
 * page saves the draft with the job's cover (an empty cover when compressing failed, which the
 * page answers with its save-failed toast).
 */
class EditCompressTask(jobId: String, activity: SSZMultipleEditActivity) :
    CompressTask(jobId, DraftSaveCallback(jobId, activity)) {

    private class DraftSaveCallback(
        private val jobId: String,
        private val activity: SSZMultipleEditActivity
    ) : CompressCallback {
        override fun onResult(result: Boolean) {
            val coverPath = if (result) EditJobManager.getInstance().getComposeEntity(jobId)?.coverPath else null
            activity.saveCoverDraft(coverPath ?: "")
        }

        override fun onLoadingChanged(start: Boolean) {
            // The page's own loading state covers the whole save; see SSZMultipleEditActivity.
        }
    }
}
