package com.dalveren.sz.mediasdk.editpage.compress

import android.os.Handler
import android.os.Looper
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.editpage.EditJobManager
import com.dalveren.sz.mediasdk.editpage.dataadapter.ComposeDataAdapter
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressModel
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressor
import com.dalveren.sz.mediasdk.ui.uti.compress.video.VideoCompressManager
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity

/**
 * Compresses a multi-clip edit job's videos: the model registered with SSZMediaCompressor for the
 * job, else the job's clips as they stand in EditJobManager. Each video is compressed over its
 * trimmed range (pictures are kept as they are); the compressed file and its cover are stored on
 * the clip's entity. The callback hears, on the main thread, loading start, then loading end and
 * whether every video was compressed.
 */
open class CompressTask(private val jobId: String, private val callback: CompressCallback?) {

    private val main = Handler(Looper.getMainLooper())

    fun start() {
        main.post { callback?.onLoadingChanged(true) }
        val model = SSZMediaCompressor.takeCompressModel(jobId)
            ?: EditJobManager.getInstance().getComposeEntity(jobId)?.let {
                SSZMediaCompressModel(1, ComposeDataAdapter(it).getDraftData())
            }
        val videos = (model?.mediaList ?: emptyList<MediaEditBottomBarEntity?>()).filterNotNull().filter { it.pictureType?.startsWith("video") == true }
        if (model == null) {
            finish(false)
            return
        }
        if (videos.isEmpty()) {
            finish(true)
            return
        }
        val context = MediaSDKSupportLibrary.get().applicationContext
        var left = videos.size
        var allDone = true
        videos.forEachIndexed { index, entity ->
            // The source is reset to the clip's own file so a second run compresses the original.
            entity.compressPath = entity.path
            val trimmer = entity.trimmerEntity
            VideoCompressManager.getInstance().compress(
                context, index, jobId, entity.duration,
                trimmer?.videoStartTime ?: 0L, trimmer?.videoEndTime ?: 0L, entity
            ) { taskId, videoPath, coverPath ->
                Logger.info(TAG, "compress result: jobId = $jobId, taskId = $taskId, videoPath = $videoPath")
                if (videoPath != null) {
                    entity.compressPath = videoPath
                    entity.compressCoverPath = coverPath
                } else {
                    allDone = false
                }
                left--
                if (left == 0) {
                    finish(allDone)
                }
            }
        }
    }

    private fun finish(success: Boolean) {
        main.post {
            callback?.onLoadingChanged(false)
            callback?.onResult(success)
        }
    }

    companion object {
        private const val TAG = "CompressTask"
    }
}
