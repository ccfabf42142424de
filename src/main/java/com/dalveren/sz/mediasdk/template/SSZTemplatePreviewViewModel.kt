/*
 * Backs a template preview screen: init stores the edit parameters, template identity and the job
 * id from the global config, and the screen assigns the player that plays the template.
 * exportTemplate deletes any earlier export, builds a timestamped mp4 path in the job directory
 * and passes the player's timeline to an export task. The task's listener records the output size
 * and reports the outcome through two LiveData fields, deleting the partial file on failure or
 * cancel. The tracking methods look up the previous page for this job, remap some page names and
 * then report. init and the player assignment must come before export, because a missing timeline
 * makes export return without any callback.
 */
package com.dalveren.sz.mediasdk.template

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.SSZMediaResultFile
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity
import com.dalveren.sz.mediasdk.export.factory.ExportTaskFactory
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressTask
import com.dalveren.sz.mediasdk.ui.view.EditMediaParams
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.util.StorageUtils
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.TemplateDirUtil
import com.dalveren.sz.mediasdk.util.track.BiTrack
import com.dalveren.sz.mediasdk.util.track.BiTrackFactory
import com.dalveren.sz.mediasdk.util.track.TrackDurationTracker
import com.dalveren.sz.mediasdk.util.track.TrackReporter
import com.dalveren.sz.mediasdk.util.track.TrackUtils
import com.dalveren.sz.sspeditor.SSPEditorTimeline
import com.dalveren.sz.sspplayer.command.PlayerCommand
import com.dalveren.sz.sspplayer.command.TrimPlayerCommand
import com.dalveren.sz.sspplayer.multiple.MultiplePlayerHelper
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Keep
class SSZTemplatePreviewViewModel(
    private val routeSubPageName: String,
    private val globalConfig: SSZMediaGlobalConfig,
) : ViewModel() {

    companion object {
        const val TAG: String = "SSZTemplateViewModel"
    }

    var biTrack: BiTrack? = null

    /**
     * Empty until init runs; it keys every tracking call and names the export directory.
     */
    var jobId = ""

    /**
     * Supplies the timeline and video size for export and receives trim commands; while it is
     * null, export does nothing and trims are dropped.
     */
    var player: SSZBusinessVideoPlayer? = null

    // 模板档位视频
    var videoTemplatePath: String? = null

    // 模板参数
    var templateId: String? = ""

    var templateCategory: SSZMediaTemplateCategory? = null


    var templateDirPath: String? = ""

    var templateHashTags: ArrayList<String>? = null

    /**
     * Filled only by a successful export; a null result file leaves both at 0.
     */
    var outputVideoWidth = 0
    var outputVideoHeight = 0

    // 编辑参数
    var editMediaParams: EditMediaParams? = null

    var mediaList: ArrayList<MediaEditBottomBarEntity>? = null

    /**
     * Receives 0 on success or the task's error code on failure.
     */
    val templateCompressResult = MutableLiveData<Int>()

    /**
     * Fires with 0 when the export is cancelled.
     */
    val templateCompressCancel = MutableLiveData<Int>()

    var templateDuration: Int = 0
    var selectMediaCnt: Int = 0

    /**
     * A fresh BiTrack is created on every call, and mediaList is taken from params, so it becomes
     * null when params is null.
     */
    fun init(
        params: EditMediaParams?,
        selectMediaCnt: Int,
        templateDuration: Int,
        templateId: String?,
        templateCategory: SSZMediaTemplateCategory?,
        templateHashTags: ArrayList<String>?,
    ) {
        this.editMediaParams = params
        // A null job id in the config becomes the empty string.
        this.jobId = globalConfig.jobId ?: ""
        this.templateId = templateId
        this.templateCategory = templateCategory
        this.selectMediaCnt = selectMediaCnt
        this.templateDuration = templateDuration
        this.templateDirPath = TemplateDirUtil.getTemplateDirPath(templateId)
        this.templateHashTags = templateHashTags
        mediaList = params?.mediaArrayList
        this.biTrack = BiTrackFactory.create()
    }

    fun startTrackTemplateProcessDuration() {
        TrackDurationTracker.getInstance().startTemplateProcessDuration(jobId, templateId)
    }

    fun stopTrackingTemplateProcessDuration() {
        // Only media_preview_page is renamed; any other previous page name is reported unchanged.
        val previousPageName = TrackUtils.getPreviousPageName(jobId, routeSubPageName).let {
            if (it == "media_preview_page") {
                "template_library_media_preview_page"
            } else it
        }

        TrackDurationTracker.getInstance().stopTemplateProcessDuration(
            jobId, templateId, "media_template_preview_page", previousPageName,
        )
    }

    fun finishTrackingResourceCompressDuration() {
        TrackDurationTracker.getInstance().finishResourceCompressDuration(jobId, "media_template_preview_page", TrackUtils.getPreviousPageName(jobId, routeSubPageName))
    }

    /**
     * LiveData values are set directly here, so these callbacks have to arrive on the main thread.
     */
    private val compressTaskListener = object : CompressTask.CompressTaskListener {
        override fun onStart() {
        }

        override fun onSuccess(ssZMediaResultFile: SSZMediaResultFile?) {
            outputVideoWidth = ssZMediaResultFile?.outputVideoWidth ?: 0
            outputVideoHeight = ssZMediaResultFile?.outputVideoHeight ?: 0

            templateCompressResult.value = 0
        }

        override fun onFailed(errorCode: Int) {
            // The partial output is removed before observers are told, so templateExportFileExists
            // already returns false when they react.
            deleteVideoTemplatePath()
            templateCompressResult.value = errorCode
        }

        override fun onCancel() {
            deleteVideoTemplatePath()
            templateCompressCancel.value = 0
        }
    }

    private var currentExportPath: String? = null

    /**
     * Forwards callbacks of the latest export to compressTaskListener; an older export only
     * removes its own output.
     */
    private fun taskListener(path: String): CompressTask.CompressTaskListener =
        object : CompressTask.CompressTaskListener {
            private fun isCurrent() = path == currentExportPath

            override fun onStart() {
                if (isCurrent()) compressTaskListener.onStart()
            }

            override fun onSuccess(ssZMediaResultFile: SSZMediaResultFile?) {
                if (isCurrent()) compressTaskListener.onSuccess(ssZMediaResultFile) else File(path).delete()
            }

            override fun onFailed(errorCode: Int) {
                if (isCurrent()) compressTaskListener.onFailed(errorCode) else File(path).delete()
            }

            override fun onCancel() {
                if (isCurrent()) compressTaskListener.onCancel() else File(path).delete()
            }
        }

    fun containsVideo(): Boolean {
        // A null list counts as no video; any entry whose pictureType contains the substring video
        // makes this true.
        val mediaList = this.mediaList ?: return false
        mediaList.forEach {
            if (it.pictureType != null && it.pictureType.contains("video")) return true
        }
        return false
    }

    fun exportTemplate() {
        // Deleting first keeps at most one export file from this ViewModel on disk.
        deleteVideoTemplatePath()
        val exportDir =
            StorageUtils.getJobDir(MediaSDKSupportLibrary.get().applicationContext, this.jobId)
        // The millisecond pattern keeps two exports in the same second from getting the same file
        // name.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(Date())

        val path = File(
            exportDir, "$simpleDateFormat-template.mp4",
        ).path

        // The path is stored before the export starts so the listener's cleanup deletes this file.
        videoTemplatePath = path
        exportTemplate(videoTemplatePath)
    }


    fun trackMediaTemplatePreviewTemplateMediaClick(index: Int) {
        this.biTrack?.trackMediaTemplatePreviewTemplateMediaClick(jobId, templateId, index)
    }

    private fun exportTemplate(path: String?) {
        val timeline: SSPEditorTimeline? = MultiplePlayerHelper.getTimeline(player)
        // An empty path or missing timeline returns without calling the listener, so neither
        // LiveData changes, although videoTemplatePath stays set.
        if (path.isNullOrEmpty() || timeline == null) return
        var videoWidth = 0
        var videoHeight = 0
        val size = MultiplePlayerHelper.getVideoSize(player)
        // The size is used only when exactly two values come back; otherwise 0 by 0 is passed to
        // the task.
        if (size != null && size.size == 2) {
            videoWidth = size[0]
            videoHeight = size[1]
        }
        val exportTask = ExportTaskFactory.createExportTask(
            jobId, templateId, mediaList, path, videoWidth, videoHeight, timeline
        )
        currentExportPath = path
        exportTask.setListener(taskListener(path))
        exportTask.execute()
    }

    fun trackSdkBackButtonClick() {
        val previousPageName = TrackUtils.getPreviousPageName(jobId, routeSubPageName)

        // Unlike the page view methods, both video_library_page and media_preview_page become
        // template_library_media_preview_page here.
        val previousPageNameForTemplate =
            if (previousPageName == "video_library_page" || previousPageName == "media_preview_page")
                "template_library_media_preview_page"
            else
                previousPageName

        TrackReporter.getInstance().reportSdkBackButtonClick(
            TrackUtils.toTrackBusinessId(JobIdUtils.getBusinessId(jobId)),
            "media_template_preview_page",
            previousPageNameForTemplate, jobId, "",
        )
        this.biTrack?.trackSdkBackButtonClick(jobId, templateId)
    }

    fun trackTrimmerEditPageNextButtonClick(trimmerEntity: SSZTrimmerEntity?) {
        if (trimmerEntity != null) {
            // The trimmed length is the end minus start in the entity's own units, truncated to
            // Int; a null entity reports nothing.
            val videoLength = (trimmerEntity.videoEndTime - trimmerEntity.videoStartTime).toInt()
            TrackReporter.getInstance().reportTrimmerEditPageNextButtonClick(
                JobIdUtils.getBusinessId(jobId),
                "trimmer_edit_page",
                TrackUtils.getPreviousPageName(jobId, ""), jobId, videoLength, -1
            )
        }
    }

    fun trackTemplateNextButtonClick() {
        val previousPageName = TrackUtils.getPreviousPageName(jobId, routeSubPageName).let {
            if (it == "media_preview_page") {
                "template_library_media_preview_page"
            } else it
        }

        TrackReporter.getInstance().reportTemplateNextButtonClick(
            JobIdUtils.getBusinessId(jobId),
            "media_template_preview_page",
            previousPageName,
            jobId,
            0,
            selectMediaCnt,
            templateId,
            templateDuration,
        )
        this.biTrack?.trackTemplateNextButtonClick(jobId, templateId)
    }


    fun trackMediaTemplatePreviewView(isShow: Boolean) {
        biTrack?.trackMediaTemplatePreviewView(jobId, templateId, isShow)
    }

    fun trackTemplatePreviewPageView() {
        // The clip count is the number of media entries, or 0 when mediaList is null.
        val totalClipLength = mediaList?.size ?: 0

        // The two remaps run in order, so media_preview_page becomes
        // template_library_media_preview_page and video_library_page becomes
        // template_library_page.
        val previousPageName = TrackUtils.getPreviousPageName(jobId, routeSubPageName).let {
            if (it == "media_preview_page") {
                "template_library_media_preview_page"
            } else it
        }.let {
            if (it == "video_library_page") {
                "template_library_page"
            } else it
        }

        TrackReporter.getInstance().reportTemplatePreviewPageView(
            JobIdUtils.getBusinessId(jobId), "media_template_preview_page",
            previousPageName, jobId,
            totalClipLength, selectMediaCnt, templateId, templateDuration,
        )
    }

    fun trackTemplatePreviewPageMediaClick(mediaEdit: MediaEditBottomBarEntity?, index: Int) {
        if (mediaEdit == null) return

        val totalClipLength = this.mediaList?.size ?: 0
        val previousPageNameForTemplate = TrackUtils.getPreviousPageName(jobId, routeSubPageName).let {
            if (it == "media_preview_page") {
                "template_library_media_preview_page"
            } else it
        }.let {
            if (it == "video_library_page") {
                "template_library_page"
            } else it
        }


        // Any type containing image is skipped; all others, including an empty type, are reported
        // with the duration truncated to Int.
        val pictureType = mediaEdit.pictureType
        when {
            // Image clicks are not reported
            pictureType.contains("image") -> {
            }

            else -> {
                TrackReporter.getInstance().reportTemplatePreviewPageMediaClick(
                    JobIdUtils.getBusinessId(jobId), "media_template_preview_page",
                    previousPageNameForTemplate, jobId, totalClipLength,
                    selectMediaCnt, templateId, mediaEdit.duration.toInt(), index,
                )
            }
        }
    }

    fun deleteVideoTemplatePath() {
        val path = videoTemplatePath
        // The stored path is cleared even when the file is missing or deletion fails, so a later
        // call does not retry it.
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.exists()) {
                if (file.delete()) {
                    Logger.log(TAG, "File delete Success.")
                } else {
                    Logger.log(TAG, "File delete Failed.")
                }
            }
            videoTemplatePath = ""
        }
    }

    fun updateTrimInfo(videoIndex: Int, videoStartTime: Long, videoEndTime: Long) {
        // A negative index or an empty or reversed range is only logged; for example 1500 to 4000
        // ms gives a start of 1.5 and a duration of 2.5.
        if (videoIndex >= 0 && videoStartTime < videoEndTime) {
            Logger.log(
                TAG,
                "updateTrimInfo: videoIndex = $videoIndex, videoStartTime = $videoStartTime, videoEndTime = $videoEndTime"
            )
            // Start time and duration are passed to the player in seconds
            val command: PlayerCommand = TrimPlayerCommand(videoIndex)
            command.setStartTime(videoStartTime / 1000.0)
            command.setDuration((videoEndTime - videoStartTime) / 1000.0)
            this.player?.invoke(103, command)
        } else {
            Logger.log(
                TAG,
                "updateTrimInfo: invalid parameters, videoIndex = $videoIndex, videoStartTime = $videoStartTime, videoEndTime = $videoEndTime"
            )
        }
    }

    /**
     * True only when a path is stored and that file is still on disk.
     */
    fun templateExportFileExists(): Boolean {
        val path = videoTemplatePath
        if (!path.isNullOrEmpty()) {
            val file = File(videoTemplatePath!!)
            if (file.exists()) {
                return true
            }
        }
        return false
    }
}
